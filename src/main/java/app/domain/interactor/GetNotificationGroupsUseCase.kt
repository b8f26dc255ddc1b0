/*
 * Makes GetNotificationGroupsUseCase another name for app.usecase.GetNotificationGroupsUseCase.
 */
package app.domain.interactor

typealias GetNotificationGroupsUseCase = app.usecase.GetNotificationGroupsUseCase
