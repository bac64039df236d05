package com.briderix.database_and_network.data

/** The backend's answer to a survey step: the next step (0 ends the survey), or an error. */
data class SurveyAnswer(val response: SurveyStep?, val error: String?)

data class SurveyStep(val nextStep: Int, val canAddNumber: Boolean)
