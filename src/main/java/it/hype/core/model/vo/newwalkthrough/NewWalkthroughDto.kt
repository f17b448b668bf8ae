package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

// DTO che rappresenta il walkthrough con i suoi step
data class NewWalkthroughDto(
    @SerializedName("title")
    val title: String, // Titolo del walkthrough

    @SerializedName("steps")
    val steps: List<StepDto>, // Lista di oggetti StepDto relativi agli step del walkthrough

)
