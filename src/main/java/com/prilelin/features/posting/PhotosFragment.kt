/*
 * Shows the listing draft's full photo buckets in a three-column grid and marks this step complete
 * once any bucket is full. Tapping a photo opens AddPhotoActivity, and the draft it returns
 * replaces the current one and is stored through manager. A long press offers deletion. Picked
 * images (request 1001) and camera shots (2002) are first sent to CropPhotoActivity (3003). The
 * cropped result is then written into the draft under currentType. currentType and selectorUtils
 * are kept in the saved state so they survive recreation between these steps.
 */
package com.prilelin.features.posting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.util.Pair
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.colors.getColorCompat
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.ListingDraftImageBucket
import com.prilelin.camera.CropPhotoActivity
import com.prilelin.features.vehicle.listing.ListingAnalyticsEvents
import com.prilelin.ui.widgets.dialog.BaseDialog
import com.prilelin.util.ProfilePhotoPicker
import com.theartofdev.edmodo.cropper.CropImageView

import javax.inject.Inject

class PhotosFragment : NewListingFragment(), LifecycleTarget, PhotoGridAdapter.OnPhotoClickedListener {

    @BindView(com.prilelin.blinkerapp.R.id.recycler)
    internal lateinit var recycler: RecyclerView

    @BindView(R.id.add_photos_text)
    internal lateinit var addPhotosText: TextView

    private lateinit var adapter: PhotoGridAdapter
    private var permissionsDialog: BaseDialog? = null
    private var currentImageUri: Uri? = null
    private var currentType: ImageType? = null
    private var selectorUtils: ProfilePhotoPicker? = null

    @Inject
    internal lateinit var analyticsHub: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // This restores what onSaveInstanceState wrote, so a pick, camera or crop result that
        // arrives after recreation still finds its type and picker. currentImageUri is not saved,
        // so it is null again after recreation.
        savedInstanceState?.let { bundle ->
            currentType = bundle.getSerializable(KEY_CURRENT_TYPE) as ImageType?
            selectorUtils = bundle.getParcelable(KEY_UTILS) as ProfilePhotoPicker?
            selectorUtils?.attachFragment(this)
        }
        // This starts as false and is recomputed by setNextButtonState once the view exists.
        isCompleted = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_listing_photos, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created here, and deletePhoto, onImageCropped and
        // updateViewFromNewListing all depend on it, so this must run before any of them.
        initRecycler()
        setNextButtonState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putSerializable(KEY_CURRENT_TYPE, currentType)
            putParcelable(KEY_UTILS, selectorUtils)
        }
    }

    //region listing fragment
    override fun isCompleted(): Boolean {
        // Besides answering, this turns the prompt text to the error colour when the step is
        // incomplete. Only onImageCropped and updateViewFromNewListing set it back to the primary
        // colour.
        if (!isCompleted) {
            addPhotosText.setTextColor(resources.getColorCompat(R.color.blinker_error))
        }
        return isCompleted
    }
    //endregion

    override fun onPhotoClicked(bucket: ListingDraftImageBucket?) {
        analyticsHub.track(ListingAnalyticsEvents.adPhotoPhotobucketClicked)
        // currentType is only overwritten for untyped or null buckets. A typed bucket leaves
        // whatever type was set before.
        if (bucket?.type == null) {
            currentType = ImageType.VEHICLE_OTHER
        }
        // indexOf compares with equals and gives -1 when the bucket is not in the list. That -1 is
        // passed on unchanged.
        val photoBucketIndex = listingDraft
                .photoBuckets
                .indexOf(bucket)
        startActivityForResult(AddPhotoActivity.createIntent(activity!!, listingDraft, photoBucketIndex), REQUEST_CODE_ADD_PHOTO_ACTIVITY)
    }

    override fun onPhotoLongClicked(photoBucket: ListingDraftImageBucket, viewClicked: View, position: Int) {
        val popup = PopupMenu(activity!!, viewClicked)
        popup.inflate(R.menu.delete_menu)

        popup.show()
        // The listener is attached after show(), and any item in delete_menu triggers the delete.
        popup.setOnMenuItemClickListener {
            deletePhoto(photoBucket, position)
            setNextButtonState()
            true
        }
    }

    private fun deletePhoto(bucket: ListingDraftImageBucket, position: Int) {
        // When the adapter is not at its maximum, each adapter position is one ahead of the draft
        // index, so position 3 maps to draft index 2. The bucket is replaced with an emptied copy
        // flagged deleteRemote rather than removed, so the draft list keeps its size.
        listingDraft.photoBuckets
                .set(if (adapter.isMax)
                          position
                     else position - 1, bucket.copy(null, deleteRemote = true))
        adapter.removeImage(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results change state. Of the failures, only crop failures (3003) that
        // carry an error extra are reported to the user.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ADD_PHOTO_ACTIVITY -> {
                    // The returned draft replaces the local one entirely and is persisted before
                    // the grid is refreshed.
                    listingDraft = data!!.getParcelableExtra("key_listing_draft")
                    manager.set(listingDraft)
                    updateViewFromNewListing()
                }
                1001 -> {
                    analyticsHub.track(ListingAnalyticsEvents.adPhotoPhotobucketPhotoChosen)
                    timber.log.Timber.d("pick image")
                    // data?.data may be null, and it is passed to the crop step as is.
                    currentImageUri = data?.data
                    cropPhoto()
                }

                2002 -> {
                    analyticsHub.track(ListingAnalyticsEvents.adPhotoPhotobucketPhotoTaken)
                    timber.log.Timber.d("Take image")
                    // A camera result carries no URI, so the picker's own photoUri is used
                    // instead.
                    currentImageUri = selectorUtils!!.photoUri
                    cropPhoto()
                }

                3003 -> onImageCropped(data!!.data)
            }
            // This is re-evaluated after every successful result, including request codes not
            // handled above.
            setNextButtonState()
        } else {
            if (requestCode == 3003 && data != null) {
                val message = data.getSerializableExtra("key_error_code")
                if (message != null) {
                    showSomethingHappenedDialog(message as CropPhotoActivity.CropError)
                }
            }
        }
    }

    private fun initRecycler() {
        adapter = PhotoGridAdapter(activity, listingDraft.getFullBuckets())
        adapter.setOnPhotoClickedListener(this)

        recycler.setHasFixedSize(true)
        // The grid uses three columns.
        recycler.layoutManager = GridLayoutManager(activity, 3)

        recycler.adapter = adapter
        recycler.isNestedScrollingEnabled = false
    }

    private fun setNextButtonState() {
        // This is true exactly when at least one bucket is full. An empty bucket list gives false
        // through the elvis default.
        isCompleted = listingDraft.photoBuckets
                .asSequence()
                .filter { it.isFull }
                .map { true }
                .firstOrNull() ?: false
    }

    private fun cropPhoto() {
            // Cropping is requested as a rectangle with a 4:3 aspect pair and the title
            // add_a_photo. The result comes back to onActivityResult under 3003.
            startActivityForResult(CropPhotoActivity.newIntent(activity,
                                                               currentImageUri,
                                                               CropImageView.CropShape.RECTANGLE,
                                                               getString(R.string.add_a_photo),
                                                               Pair(4, 3),
                                                               1600),
                                   3003)
    }

    private fun showSomethingHappenedDialog(err: CropPhotoActivity.CropError) {
        // Only IMAGE_NOT_READABLE gets its own title. Every other crop error shares
        // photo_error_null_title, and all errors show the same content and OK button.
        val title: Int = when (err) {
            CropPhotoActivity.CropError.IMAGE_NOT_READABLE -> R.string.photo_error_title
            else -> R.string.photo_error_null_title
        }

        MaterialDialog.Builder(context!!)
                .title(title)
                .content(R.string.photo_error_content)
                .positiveText(R.string.ok)
                .show()
    }

    private fun onImageCropped(uri: Uri) {
        // This needs currentType to be non-null by now, meaning it was set by onPhotoClicked or
        // restored in onCreate.
        listingDraft.updateImageUri(uri, currentType!!)
        addPhotosText.setTextColor(resources.getColorCompat(R.color.text_primary))
        adapter.updateImages(listingDraft.getFullBuckets())
        if (listingDraft.hasPhotos()) {
            addPhotosText.setTextColor(resources.getColorCompat(R.color.text_primary))
        }
    }

    private fun updateViewFromNewListing() {
        // The prompt colour is reset only when the draft has photos, so an error colour set by
        // isCompleted stays otherwise.
        adapter.updateImages(listingDraft.getFullBuckets())
        if (listingDraft.hasPhotos()) {
            addPhotosText.setTextColor(resources.getColorCompat(R.color.text_primary))
        }
    }

    companion object {
        const val TAG = "PhotosFragment"
        private const val KEY_CURRENT_TYPE = "key_current_type"
        private const val KEY_UTILS = "KEY_UTILS"
        /**
         * This request code must stay distinct from 1001, 2002 and 3003, which onActivityResult
         * uses for picking, camera capture and cropping.
         */
        private const val REQUEST_CODE_ADD_PHOTO_ACTIVITY = 4
    }
}
