package app.click

import app.databinding.ActivityGalleryBinding

/** The gallery's pager, under the name the click dispatcher reads. */
internal val ActivityGalleryBinding.viewPager get() = pager
