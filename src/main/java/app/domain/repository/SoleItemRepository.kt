package app.domain.repository

typealias SoleItemRepository = app.domain.usecase.SoleItemRepository
