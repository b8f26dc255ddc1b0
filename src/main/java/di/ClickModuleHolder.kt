package di

import app.di.DefaultInstanceDefinition
import app.di.contextSingleDefinition
import app.listing.ListingIdsViewModel
import org.koin.dsl.module
import app.di.FailureHandlerFactory

/**
 * The app's shared UI helpers: what screens inject beside their view models (the listing selection
 * events that ListingOfferActivity and its ListingFragments share, the FailureHandler, the
 * WhatsAppHelper).
 */
object ClickModuleHolder {
    val module = module {
        single(definition = FailureHandlerFactory)
        singleAs<ListingIdsViewModel>(DefaultInstanceDefinition)
        single(definition = contextSingleDefinition)
    }
}
