package di

import app.di.DefaultInstanceDefinition
import app.listing.ListingIdsViewModel
import org.koin.dsl.module

/**
 * The app's shared UI helpers: what screens inject beside their view models (the listing selection
 * events that ListingOfferActivity and its ListingFragments share, the FailureHandler, the
 * WhatsAppHelper).
 */
object ClickModuleHolder {
    val module = module {
        singleAs<ListingIdsViewModel>(DefaultInstanceDefinition)
    }
}
