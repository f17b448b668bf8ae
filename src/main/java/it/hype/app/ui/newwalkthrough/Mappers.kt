/*
 * Picks the CMS walkthrough key for an account type and wolf status, and converts a fetched
 * NewWalkthroughDto tree into parcelable UI models. The public toEntity maps each step, and each
 * step maps its mode, colours, backgrounds and CTAs through private toEntity overloads chosen by
 * parameter type.
 */
package it.hype.app.ui.newwalkthrough

import it.hype.core.model.vo.newwalkthrough.BackgroundDto
import it.hype.core.model.vo.newwalkthrough.ColorDto
import it.hype.core.model.vo.newwalkthrough.CtaDto
import it.hype.core.model.vo.newwalkthrough.ModeDto
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughDto
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.model.vo.newwalkthrough.StepDto
import it.hype.core.model.vo.newwalkthrough.UrlDto
import it.hype.core.model.vo.wolf.WolfServiceStatus
import it.hype.core.oldcore.EnumAccountType

/**
 * HYPE_MINORI has no key and throws, so callers must catch NewWalkthroughCmsKeyNotMapped. The when
 * has no else branch, so a new account type will not compile until it is mapped.
 */
@Throws(NewWalkthroughCmsKeyNotMapped::class)
fun getWalkthroughCmsKeyFrom(enumAccountType: EnumAccountType, wolfServiceStatus: WolfServiceStatus): NewWalkthroughKey =
    when (enumAccountType) {
        // These three types get the Start key whatever the wolf status.
        EnumAccountType.HYPE,
        EnumAccountType.START,
        EnumAccountType.PLUS -> NewWalkthroughKey.AppAccessKey.AppAccessStart()

        // For example, NEXT with a paying or prospect status gives AppAccessNextWolf, and
        // otherwise AppAccessNext. PREMIUM splits the same way.
        EnumAccountType.NEXT -> {
            if (wolfServiceStatus.isPayingOrProspect()) NewWalkthroughKey.AppAccessKey.AppAccessNextWolf()
            else NewWalkthroughKey.AppAccessKey.AppAccessNext()
        }

        EnumAccountType.PREMIUM -> {
            if (wolfServiceStatus.isPayingOrProspect()) NewWalkthroughKey.AppAccessKey.AppAccessPremiumWolf()
            else NewWalkthroughKey.AppAccessKey.AppAccessPremium()
        }

        EnumAccountType.HYPE_MINORI -> throw NewWalkthroughCmsKeyNotMapped()
    }

fun NewWalkthroughDto.toEntity(): NewWalkthrough =
    NewWalkthrough(
        title = this.title,
        steps = this.steps.map { toEntity(it) },
    )

/**
 * Keeps the DTO list order, and an empty background or cta list stays empty.
 */
private fun toEntity(stepDto: StepDto): Step =
    Step(
        mode = toEntity(stepDto.mode),
        textColor = toEntity(stepDto.textColor),
        title = stepDto.title,
        description = stepDto.description,
        background = stepDto.background.map { toEntity(it) },
        cta = stepDto.cta.map { toEntity(it) },
    )

private fun toEntity(modeDto: ModeDto): Mode =
    when (modeDto) {
        ModeDto.LARGE -> Mode.LARGE
        ModeDto.MEDIUM -> Mode.MEDIUM
        ModeDto.SMALL -> Mode.SMALL
    }

private fun toEntity(backgroundDto: BackgroundDto): Background =
    Background(
        smallImage = toEntity(backgroundDto.smallImage),
        mediumImage = toEntity(backgroundDto.mediumImage),
        largeImage = toEntity(backgroundDto.largeImage),
    )

/**
 * Missing DTO colours stay null instead of getting a default.
 */
private fun toEntity(ctaDto: CtaDto): Cta =
    Cta(
        ctaText = ctaDto.ctaText,
        backgroundColor = ctaDto.backgroundColor?.let(::toEntity),
        textColor = ctaDto.textColor?.let(::toEntity),
    )

private fun toEntity(urlDto: UrlDto): Url = Url(url = urlDto.url)

private fun toEntity(colorDto: ColorDto): Color = Color(hex = colorDto.hex)
