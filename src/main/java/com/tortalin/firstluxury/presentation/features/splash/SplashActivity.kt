/*
 * Shows the splash screen and moves on to MainActivity once start-up data arrives. The layout is
 * inflated by ActivityInflater into a LabelBinding, and SplashViewModel is resolved lazily from
 * the Koin scope. onCreate observes three streams: startupResultFlow with a no-op, the mapped
 * start-up result with StartUpResultAction, and currencyLiveData with NavigateActivity. Both of
 * the last two can call navigateToMain, which replaces the whole task with MainActivity.
 */
package com.tortalin.firstluxury.presentation.features.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.tortalin.firstluxury.domain.model.StartUpModel
import com.tortalin.firstluxury.presentation.common.FLProgressView
import com.tortalin.firstluxury.presentation.features.MainActivity
import app.databinding.LabelBinding
import com.tortalin.android.core.domain.base.entity.Result
import extensions.FlowCollectors
import app.splash.SplashViewModel
import app.ui.common.BindingActivity
import app.viewmodel.ViewModelResolver
import com.tortalin.firstluxury.R

class SplashActivity: BindingActivity<LabelBinding> {

        companion object {

        private val index : Int = 0

        /**
         * Copies the launch intent's extras and data URI so MainActivity receives what the splash
         * screen was started with. NEW_TASK together with CLEAR_TASK removes the splash from the
         * back stack, and finish ends this instance.
         */
        fun navigateToMain(activity: SplashActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            val extras = activity.getIntent().getExtras()
            if (extras != null) {
                intent.putExtras(extras)
            }
            intent.setData(activity.getIntent().getData())
            val newTask = Intent.FLAG_ACTIVITY_NEW_TASK
            val clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(newTask or clearTask)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: Lazy<SplashViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        val splashViewModelKClass = SplashViewModel::class
        val viewModelStore = this.viewModelStore
        val callDefaultViewModelCreationExtras = this.defaultViewModelCreationExtras
        val scopeOf = getKoinScope()
        ViewModelResolver.createViewModel(splashViewModelKClass, viewModelStore, callDefaultViewModelCreationExtras, scopeOf, null)
    }

    /**
     * Every instance inflates its binding through the single shared ActivityInflater.
     */
    constructor():super(ActivityInflater.INSTANCE)

    fun getViewModel(): SplashViewModel {
        return viewModelLazy.value
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getBinding()
        val emptyString = ""
        binding.label.setText(emptyString)

        val scope = this
        // StartUpResultAction reads startupResultFlow.value directly, so this observer itself does
        // nothing with the values it receives.
        FlowCollectors.observe(scope, getViewModel().startupResultFlow, StartUpNoOpAction)

        val startupResultFlow = getViewModel().startupResultLiveDataMapped
        val splashActivityAction = StartUpResultAction(this)
        FlowCollectors.observe(scope, startupResultFlow, splashActivityAction)

        // Any currency emission, null included, navigates to MainActivity, because
        // NavigateActivity ignores its argument.
        FlowCollectors.observe(scope, getViewModel().currencyLiveData, NavigateActivity(this))
    }

    object StartUpNoOpAction: (Result<*>?) -> Unit {
        override fun invoke(result: Result<*>?) {
            // No-op
        }
    }

}

/**
 * Checks the required children in order, and missingId records which lookup failed. For example,
 * if splash_progress is found but splash_label is not, the exception names splash_label. The
 * progress view is checked for but not kept in the binding.
 */
class ActivityInflater : (LayoutInflater) -> LabelBinding {
    override fun invoke(inflater: LayoutInflater): LabelBinding {
        val view = inflater.inflate(R.layout.activity_splash, null, false)
        var missingId = R.id.splash_progress
        if (ViewBindings.findChildViewById<FLProgressView>(view, R.id.splash_progress) != null) {
            missingId = R.id.splash_label
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.splash_label)
            if (label != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return LabelBinding(view as ConstraintLayout, label)
            }
        }
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    companion object {
        val INSTANCE = ActivityInflater()
    }
}

class StartUpResultAction(private val activity: SplashActivity) : (Result<*>?) -> Unit {
    override fun invoke(result: Result<*>?) {
        // This runs only if the current startupResultFlow value is a Success with non-null data;
        // otherwise the error string is shown. A Success(true) result resets startupResultLiveData
        // to null. Any other Success data, for example false, navigates to main. A Failure also
        // resets it to null, and a null result does nothing more.
        if (activity.getViewModel().startupResultFlow.value is Result.Success<*> && (activity.getViewModel().startupResultFlow.value as Result.Success<StartUpModel>).data != null) {
            activity.getBinding().label.text = ""
            if (result is Result.Success<*>) {
                if (result.data == true) {
                    activity.getViewModel().startupResultLiveData.value = null
                } else {
                    SplashActivity.navigateToMain(activity)
                }
            } else if (result is Result.Failure) {
                activity.getViewModel().startupResultLiveData.value = null
            }
        } else {
            activity.getBinding().label.text = activity.getString(R.string.startup_error_message)
        }
    }
}

class NavigateActivity(private val activity: SplashActivity) : (Result<*>?) -> Unit {
    override fun invoke(result: Result<*>?) {
        // The result is ignored, so every call navigates.
        SplashActivity.navigateToMain(activity)
    }
}
