/*
 * Lets one callback class serve many call sites: the integer kind fixed at construction picks a
 * branch, and each branch casts target and argument to the types it expects. Five branches store a
 * received Result in a view-model field. The others cancel a Retrofit call, forward back-gesture
 * progress, register the application in a Koin module, clear the consign country, or act as
 * predicates and filter toggles. A kind paired with the wrong target or argument type throws
 * ClassCastException when invoked.
 */
package app.publish

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.createaccount.CreateAccountViewModel
import app.cart.ui.CheckoutViewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.consign.ui.ConsignViewModel
import app.auth.LoginFormViewModel
import viewmodel.ResultViewModel
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.StoreModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Shared one-argument callback; [kind] selects which behaviour runs for [target].
 */
class DispatchLambda(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val result = p1 as Result<Nothing>
            target as PublishItemDetailsViewModel
            target.publishItemsMutable.value = result
            Unit
        }

        1 -> {
            (target as retrofit2.Call<*>).cancel()
            Unit
        }

        2 -> {
            val result = p1 as Result<Nothing>
            target as LoginFormViewModel
            target.mutableResult.value = result
            Unit
        }

        // Returns a Boolean rather than Unit: true when both items share an id, so the instance
        // works as a match predicate bound to target.
        3 -> {
            p1 as PublishItemModel
            target as PublishItemModel
            p1.id == target.id
        }

        4 -> {
            val backEvent = p1 as BackEventCompat
            target as OnBackPressedDispatcher
            // Prefer the callback already handling the gesture, else the topmost enabled one.
            // With no callback handling the gesture and none enabled, the event is dropped.
            target.dispatchOnBackProgressed(backEvent)
            Unit
        }
        // Target must be the Application instance, because the cast inside the definition runs
        // only when Koin first resolves it, so a plain Context fails at that lookup rather than
        // here.
        6 -> {
            val context = target as Context
            with(p1 as Module) {
                single<Application> { context as Application } bind Context::class
            }
            Unit
        }

        7 -> {
            val result = p1 as Result<Nothing>
            target as CheckoutViewModel
            target.priceState.value = result
            Unit
        }

        8 -> {
            val result = p1 as Result<Nothing>
            target as ResultViewModel
            target.results.value = result
            Unit
        }

        // Only a successful result clears the saved country and both country fields to empty;
        // loading and error results leave them unchanged.
        9 -> {
            val result = p1 as Result<*>
            if (result is Result.Success<*>) {
                target as ConsignViewModel
                target.consignRepository.saveCountry("")
                target.mutableFixedCountry.value = ""
                target.mutableSelectedCountry.value = ""
            }
            Unit
        }

        10 -> {
            val result = p1 as Result<Nothing>
            target as CreateAccountViewModel
            target.resultEvents.value = result
            Unit
        }


        12 -> {
            !((target as Bundle).containsKey(p1 as String))
        }

        13 -> {
            val query = p1 as FiltersModel
            query.toggle(
                query.selectedCategories,
                (target as CategoryModel).title,
                target.isSelected
            )
        }
        else -> {
            // Any kind not matched above lands here, so target must be a StoreModel; its numeric
            // id is turned into a string before toggling.
            p1 as FiltersModel
            p1.toggle(
                p1.selectedStores,
                (target as StoreModel).id.toString(),
                target.isSelected
            )
        }
    }
}
