/*
 * Runs the "3/6" step, where the user fills up to four photo slots shown below a step title.
 * Tapping a slot with data records its index and opens a bottom sheet to choose or capture an
 * image. A slot with null data opens the exit dialog instead. onImageReady places the returned
 * file in the slot at the given index, enables the button and refreshes the list. Continue sends
 * only the slots that hold an image to the activity under COMPLETE.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import app.ui.common.ImageCaptureHelper
import app.ui.common.ImageCropFragment
import app.consignment.ui.AddItemViewModel
import app.consignment.ui.PhotoCategoryAdapter as PhotoAdapter
import app.consignment.ui.SelectPhotoBottomSheet
import app.consignment.ui.StepTitleAdapter
import databinding.ItemPhotoBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.File

class ItemPhotoFragment : ImageCropFragment<ItemPhotoBinding>(ItemPhotoBinding::inflate) {

    val viewModel: AddItemViewModel by activityViewModel()
    val adapter = ConcatAdapter(*emptyArray())
    /**
     * There are four slots, each built as PhotoSelectionModel(1). A slot's list position is the
     * index stored in pendingImageIndex and later used by onImageReady.
     */
    val photoAdapter = PhotoAdapter(
        listOf(
            PhotoSelectionModel(1),
            PhotoSelectionModel(1),
            PhotoSelectionModel(1),
            PhotoSelectionModel(1)
        ), { position, data ->
            when (data) {
                null -> {
                    (requireActivity() as AddItemActivity).showExitDialog()
                }

                else -> {
                    // The index is recorded before the sheet opens so that the image coming back
                    // can be put into the slot the user tapped.
                    pendingImageIndex = position
                    val callback = ImageCaptureHelper(this)
                    val fragment = SelectPhotoBottomSheet(callback)
                    fragment.show(
                        childFragmentManager, fragment.tag
                    )
                }
            }
        })

    override fun getFilePrefix(): String {
        return "ITEM_PHOTO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val s = getString(R.string.hint_add_item_photos)
        val stepTitle = StepTitleAdapter("3/6", s)
        adapter.addAdapter(stepTitle)
        adapter.addAdapter(photoAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On entry, the button is enabled only if the shared view model already holds at least one
        // photo.
        binding!!.button.isEnabled = viewModel.photos!!.isNotEmpty()
        binding!!.recyclerView.adapter = adapter
        binding!!.toolbar.setNavigationOnClickListener {
            (requireActivity() as AddItemActivity).showExitDialog()
        }
        // Empty slots are filtered out, so if slots 0 and 2 hold images, a two-item list is sent
        // in slot order.
        binding!!.button.setOnClickListener {
            (requireActivity() as AddItemActivity).dispatch(
                AddItemActivity.COMPLETE, photoAdapter.items.filter { it.image != null }
            )
        }
    }

    override fun onImageReady(file: File, index: Int) {
        binding!!.button.isEnabled = true
        // The index must be a valid slot position from 0 to 3.
        photoAdapter.items[index].image = file
        // The whole ConcatAdapter is refreshed so the changed slot redraws with its new image.
        adapter.notifyDataSetChanged()
    }
}
