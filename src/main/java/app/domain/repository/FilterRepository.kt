/*
 * FilterRepository is another name for app.usecase.AnswerSuggestedPrice.
 */
package app.domain.repository

typealias FilterRepository = app.usecase.AnswerSuggestedPrice
