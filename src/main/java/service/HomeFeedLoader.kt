/*
 * Names GetActiveStoreBoundSessionUseCase from Z1 HomeFeedLoader in this package.
 */
package service

typealias HomeFeedLoader = Z1.GetActiveStoreBoundSessionUseCase
