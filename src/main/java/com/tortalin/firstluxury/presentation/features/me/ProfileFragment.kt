/*
 * Profile screen that links three menu rows to navigation destinations, shows the user's name,
 * lists appointments and marks rows that have notifications. Data comes from two view models whose
 * streams are collected in onViewCreated. Failures loading the user go to the injected
 * FailureHandler. Notification groups are requested again on every onResume, so the row marks are
 * refreshed whenever the screen comes back to the foreground.
 */
package com.tortalin.firstluxury.presentation.features.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import appointment.view.AppointmentDetailsSheet
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ViewAppointmentStatus
import com.tortalin.firstluxury.presentation.features.me.settings.SettingsActivity
import app.ui.common.BindingFragment
import app.ui.common.VerticalSpacingDecoration
import databinding.FragmentProfileBinding
import com.tortalin.android.core.domain.base.entity.Result
import extensions.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.AppointmentsAdapter
import app.profile.ProfileNotificationViewModel
import app.profile.ProfileViewModel
import app.ui.utils.FailureHandler

class ProfileFragment : BindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {
    private val profileViewModel: ProfileViewModel by viewModel()
    private val notificationViewModel: ProfileNotificationViewModel by viewModel()
    private val failureHandler: FailureHandler by inject()
    /**
     * The adapter is built with the fragment and starts with loading set to true, so the list
     * stays in its loading state until the first non-null appointment list arrives.
     */
    private val appointmentsAdapter = AppointmentsAdapter().apply {
        loading = true
        onItemClick = { appointment ->
            // Only upcoming appointments open the details sheet
            if (appointment.status == ViewAppointmentStatus.UPCOMING) {
                val sheet = AppointmentDetailsSheet()
                val bundle = Bundle().apply {
                    // The appointment goes to the sheet as a Parcelable under the key
                    // "APPOINTMENT", so its type must be Parcelable.
                    putParcelable("APPOINTMENT", appointment)
                }
                sheet.arguments = bundle
                // The sheet is shown on parentFragmentManager and tagged with the sheet class's
                // simple name.
                sheet.show(parentFragmentManager, AppointmentDetailsSheet::class.java.simpleName)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than in onViewCreated repeats the request each time the fragment
        // resumes, for example on returning from MyOfferFragment.
        notificationViewModel.loadNotificationGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstItem.apply {
            iconStart.setImageResource(R.drawable.ic_bannerad)
            titleText.setText(R.string.my_listing)
            subtitleText.setText(R.string.listings_which_not_sold)
            root.setOnClickListener { findNavController().navigate(R.id.MyListingFragment) }
        }

        binding.secondItem.apply {
            iconStart.setImageResource(R.drawable.ic_musicnote)
            titleText.setText(R.string.my_offers)
            subtitleText.setText(R.string.manage_your_offers)
            root.setOnClickListener { findNavController().navigate(R.id.MyOfferFragment) }
        }

        binding.thirdItem.apply {
            iconStart.setImageResource(R.drawable.ic_basket)
            titleText.setText(R.string.my_purchases)
            subtitleText.setText(R.string.manage_your_purchases)
            root.setOnClickListener { findNavController().navigate(R.id.MyPurchasesFragment) }
        }

        // A Success with null data leaves the name text unchanged, and states other than Success
        // and Failure are ignored.
        collect(profileViewModel.userResultLiveData) { result ->
            when (result) {
                is Result.Success -> {
                    result.data?.let { user ->
                        binding.userNameText.text = user.name
                    }
                }
                is Result.Failure -> failureHandler.handleFailure(requireActivity(), result)
                else -> {}
            }
        }

        collect(profileViewModel.appointments) { items ->
            items?.let {
                // A null list is skipped and keeps the loading state. The first non-null list,
                // even an empty one, clears it.
                appointmentsAdapter.loading = false
                appointmentsAdapter.setItems(items)
                // The whole list is redrawn on every update, with no item-level diffing.
                appointmentsAdapter.notifyDataSetChanged()
            }
        }

        collect(notificationViewModel.groups) { result ->
            if (result is Result.Success) {
                result.data?.let { group ->
                    binding.firstItem.iconEnd.isVisible = group.hasListingNotification()
                    binding.secondItem.iconEnd.isVisible = group.hasMyOfferNotification()
                    binding.thirdItem.iconEnd.isVisible = group.hasMyPurchasesNotification()
                }
            }
        }

        binding.appointmentsList.apply {
            adapter = appointmentsAdapter
            // Top spacing is 0 and the gap between items is the small_padding dimension, converted
            // to pixels.
            addItemDecoration(
                VerticalSpacingDecoration(
                    top = 0,
                    spacing = resources.getDimensionPixelSize(
                        R.dimen.small_padding
                    )
                )
            )
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Settings: edit the account, log out, delete the account.
        binding.settingsButton.setOnClickListener {
            // Settings opens as a separate activity, not as a navigation destination in this
            // graph.
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }
}
