/*
 * Gives app.usecase.OrdersUseCase the name OrderCoordinator in this package.
 */
package service

typealias OrderCoordinator = app.usecase.OrdersUseCase
