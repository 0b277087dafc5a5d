/*
 * Builds cancel-listing survey payloads as ordered lists of question and answer text pairs. The
 * constructor is private, so the two factory methods are the only way to create one. Each picks a
 * cancellation reason, adds the rating as its digits, adds a comment only when one is given, and
 * always ends with the same fixed trigger pair. NPSRating turns a whole number from 0 to 10 into a
 * constant, and DidBlinkerHelpAnswer supplies the answer text for the help question.
 */
package com.prilelin.api.requests.cancelsurvey

import com.google.gson.annotations.SerializedName

/**
 * surveyData is the only state, and its pairs keep the order the factory built. The suppressions
 * let this public property expose the private QuestionAnswer type.
 */
class CancelSurveyRequest private constructor(@Suppress("EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR") val surveyData: List<QuestionAnswer>) {

    /**
     * Each constant holds the exact answer text sent for the help question in
     * soldCarOutsideOfBlinker.
     */
    enum class DidBlinkerHelpAnswer(val answer: String) {
        BlinkerSale("Drivemark Sale"),
        BlinkerHelped("Drivemark Helped"),
        BlinkerDidNotHelp("Drivemark did not help")
    }

    enum class NPSRating(val value: Int) {
        @SerializedName("0")  _0(0),
        @SerializedName("1")  _1(1),
        @SerializedName("2")  _2(2),
        @SerializedName("3")  _3(3),
        @SerializedName("4")  _4(4),
        @SerializedName("5")  _5(5),
        @SerializedName("6")  _6(6),
        @SerializedName("7")  _7(7),
        @SerializedName("8")  _8(8),
        @SerializedName("9")  _9(9),
        @SerializedName("10") _10(10);

        override fun toString() = value.toString()

        companion object {
            @JvmStatic
            fun from(i: Int): NPSRating {
                return when (i) {
                    0 -> _0
                    1 -> _1
                    2 -> _2
                    3 -> _3
                    4 -> _4
                    5 -> _5
                    6 -> _6
                    7 -> _7
                    8 -> _8
                    9 -> _9
                    10 -> _10
                    else -> throw IllegalArgumentException("must be >= 0 or <= 10, found $i")
                }
            }
        }
    }

    private class QuestionAnswer(val question: String, val answer: String)

    companion object {

        private const val QUESTION_WHY_ARE_YOU_CANCELLING = "Why are you cancelling your listing?"
        private const val QUESTION_DID_BLINKER_HELP = "Did Drivemark Help?"
        private const val QUESTION_NPS = "How likely are you to recommend Drivemark to a friend or family member?"
        private const val QUESTION_DO_YOU_HAVE_ANY_COMMENTS_TO_SHARE = "Do you have any comments to share?"
        private const val QUESTION_TRIGGER = "Trigger"
        private const val ANSWER_TRIGGER = "Cancel listing"

        private const val ANSWER_DECIDED_NOT_TO_SELL = "I decided not to sell it"
        private const val ANSWER_SOLD_CAR_OUTSIDE_BLINKER = "I sold my car outside of Drivemark"

        /**
         * One shared instance is added as the last pair of every list.
         */
        private val triggerQuestionAnswer = QuestionAnswer(QUESTION_TRIGGER, ANSWER_TRIGGER)

        @JvmStatic
        fun decidedNotToSell(npsRating: NPSRating, comment: String? = null): CancelSurveyRequest {
            // A null or blank comment, such as "  ", leaves out the comment pair and gives three
            // pairs. When isNullOrBlank is false the comment is non-null, so comment!! does not
            // throw.
            val questionAndAnswers: List<QuestionAnswer> = if (comment.isNullOrBlank()) {
                listOf(
                        QuestionAnswer(QUESTION_WHY_ARE_YOU_CANCELLING, ANSWER_DECIDED_NOT_TO_SELL),
                        QuestionAnswer(QUESTION_NPS, npsRating.toString()),
                        triggerQuestionAnswer
                )
            } else {
                listOf(
                        QuestionAnswer(QUESTION_WHY_ARE_YOU_CANCELLING, ANSWER_DECIDED_NOT_TO_SELL),
                        QuestionAnswer(QUESTION_NPS, npsRating.toString()),
                        QuestionAnswer(QUESTION_DO_YOU_HAVE_ANY_COMMENTS_TO_SHARE, comment!!),
                        triggerQuestionAnswer
                )
            }
            return CancelSurveyRequest(questionAndAnswers)
        }

        @JvmStatic
        fun soldCarOutsideOfBlinker(didBlinkerHelpAnswer: DidBlinkerHelpAnswer, npsRating: NPSRating, comment: String? = null): CancelSurveyRequest {
            // Same branching as decidedNotToSell, with the help answer placed after the reason.
            // This gives four pairs, or five when a comment is given.
            val questionAndAnswers: List<QuestionAnswer> = if (comment.isNullOrBlank()) {
                listOf(
                        QuestionAnswer(QUESTION_WHY_ARE_YOU_CANCELLING, ANSWER_SOLD_CAR_OUTSIDE_BLINKER),
                        QuestionAnswer(QUESTION_DID_BLINKER_HELP, didBlinkerHelpAnswer.answer),
                        QuestionAnswer(QUESTION_NPS, npsRating.toString()),
                        triggerQuestionAnswer
                )
            } else {
                listOf(
                        QuestionAnswer(QUESTION_WHY_ARE_YOU_CANCELLING, ANSWER_SOLD_CAR_OUTSIDE_BLINKER),
                        QuestionAnswer(QUESTION_DID_BLINKER_HELP, didBlinkerHelpAnswer.answer),
                        QuestionAnswer(QUESTION_NPS, npsRating.toString()),
                        QuestionAnswer(QUESTION_DO_YOU_HAVE_ANY_COMMENTS_TO_SHARE, comment!!),
                        triggerQuestionAnswer
                )
            }
            return CancelSurveyRequest(questionAndAnswers)
        }
    }
}
