/*
 * Turns stored movements into a flat list of header and movement cells for display.
 * gteListOfMovement reads the stored bean, maps each result to a Movement and hands the list to
 * getCellList. getCellList drops two subtypes and places a date header before movements. The read
 * runs lazily inside an Observable, so it repeats for each subscription and failures arrive as
 * error emissions.
 */
package it.hype.app.mvp.statistics.movementfromstats

import io.reactivex.Observable
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MovementCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.movement.Movement
import it.hype.core.model.vo.movement.MovementBean
import it.hype.core.oldcore.data.core.HypeDataManager

class MoveStatsLogic {

    /**
     * Headers are deduplicated by the SectionCell hash. A movement whose header hash is new gets
     * that header placed just before it. Movements whose hash was already seen get no header and
     * are simply appended, so the output keeps input order.
     */
    private fun getCellList(list: List<Movement>): MutableList<Cell> {
        return mutableMapOf<Int, Cell>().let { movementMap ->
            mutableListOf<Cell>().let { cellList ->
                list.filter {
                    // Movements with subtype "iir" or "eir" produce neither a header nor a cell.
                    it.subType != "iir" && it.subType != "eir"
                }.forEach {
                    val dateCell = SectionCell(it.date.toLong())
                    if (!movementMap.containsKey(dateCell.hashCode())) {
                        movementMap[dateCell.hashCode()] = dateCell
                        cellList.add(dateCell)
                    }
                    val movementCell = MovementCell(it)
                    // Every movement cell is flagged as both first and last.
                    movementCell.isFirst = true
                    movementCell.isLast = true
                    cellList.add(movementCell)
                }
                cellList
            }
        }
    }

    fun gteListOfMovement(): Observable<MutableList<Cell>> {
        // defer postpones the data read until subscription, so each subscriber triggers a fresh
        // read.
        return Observable.defer {
            return@defer try {
                val list =
                    HypeDataManager.get("stats_movement", MovementBean::class.java)
                // A null resultList becomes an empty list, which yields an empty cell list.
                Observable.just(getCellList(list.resultList?.map {
                    Movement(it)
                }?.toMutableList() ?: mutableListOf()))
            } catch (e: Exception) {
                Observable.error(e)
            }
        }
    }
}
