@file:JvmName("RequestCellKt")

package it.hype.core.model.vo.dashboard

// True when no content cell holds a non-pending income request.
fun Iterable<RequestCell>.noneIncome() =
    all {
        // Title cells and requests without a type always pass this check; an empty iterable
        // returns true.
        it !is RequestCell.ContentRequestCell || it.request.moneyRequestType?.isIncome() != true || it.request.pendingHyper
    }

// True when no content cell holds a non-pending outcome request.
fun Iterable<RequestCell>.noneOutcome() =
    all {
        it !is RequestCell.ContentRequestCell || it.request.moneyRequestType?.isOutcome() != true || it.request.pendingHyper
    }

// True when no content cell holds a request pending on the Hyper side.
fun Iterable<RequestCell>.noneHyperPendingCome() =
    all {
        it !is RequestCell.ContentRequestCell || !it.request.pendingHyper
    }
