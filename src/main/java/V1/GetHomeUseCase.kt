package V1

typealias GetHomeUseCase = app.usecase.GetHomeUseCase
