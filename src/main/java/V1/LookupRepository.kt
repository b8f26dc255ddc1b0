package V1

/** The options of a category field, by the field's id (for example "color"). */
typealias LookupRepository = app.usecase.GetCategoryFieldOptions
