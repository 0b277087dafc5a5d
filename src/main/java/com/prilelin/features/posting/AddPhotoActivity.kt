/*
 * Lets the user fill the photo slots (buckets) of a ListingDraft by taking a camera picture or
 * picking a gallery image, cropping it, and storing the cropped file's URI in the current bucket.
 * onCreate reads the draft and bucket index from the intent or saved state and builds the pager of
 * buckets and the camera. onResume checks permissions, attaches the camera and subscribes to its
 * picture, focus and error streams. A captured bitmap or picked path goes to the CropView; Approve
 * writes a JPEG and cropPhotoComplete records it and moves on. Every screen state comes from the
 * UiMode table applied in updateUiMode, and futureUiMode must be set before any asynchronous
 * CropView load because onLoadSuccess applies it.
 */
package com.prilelin.features.posting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.annotation.StringRes
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.ImageSize
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.ListingDraft
import com.prilelin.api.models.ListingDraftImageBucket
import com.prilelin.base.BaseRxActivity
import com.prilelin.camera.callbacks.OrientedBitmapProcessor
import com.prilelin.camera.callbacks.PictureProcessor
import com.prilelin.camera.camera.RxCamera
import com.prilelin.camera.camera.RxSurfaceView
import com.prilelin.common.util.createFilesFile
import com.prilelin.common.util.getCacheFile
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.saveBitmap
import com.prilelin.permissions.Permission
import com.prilelin.permissions.PermissionDialogs
import com.prilelin.permissions.PermissionResponse
import com.prilelin.permissions.PermissionResponseHandler
import com.prilelin.permissions.PermissionStatus
import com.prilelin.permissions.allPermissionsGranted
import com.prilelin.permissions.handleRequestPermissionsResult
import com.prilelin.permissions.requestPermissions
import com.prilelin.ui.widgets.button.BaseCtaButton
import com.prilelin.ui.widgets.dialog.BaseDialog
import com.prilelin.util.CircleCropTransformation
import com.prilelin.util.ImageTypeLabels
import com.prilelin.widgets.BlinkerViewPager
import com.prilelin.widgets.RoundedImageView
import com.bumptech.glide.Glide
import com.lyft.android.scissors.CropView
import com.squareup.sqlbrite.SqlBrite
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

/**
 * Implements CropView.OnImageLoadListener, so loads started through cropView.extensions().load()
 * report back through onLoadSuccess and onLoadFail.
 */
class AddPhotoActivity : BaseRxActivity(), LifecycleTarget, PermissionResponseHandler, CropView.OnImageLoadListener {

    /**
     * Each subject gets onNext(null) on every click of its view, turning ButterKnife click
     * callbacks into Rx signals.
     */
    private val surfaceViewClicks = PublishSubject.create<Void>()
    private val takePictureClicks = PublishSubject.create<Void>()
    private val cropViewClicks = PublishSubject.create<Void>()

    /**
     * Set to true the first time onResume requests permissions and never reset here, so this
     * instance asks for permissions at most once.
     */
    private var isShowingPermissions: Boolean = false
    /**
     * Index into listingDraft.photoBuckets of the bucket being edited; a value of -1 from the
     * extras means none was chosen, and onCreate replaces it with nextEmptyBucketIndex.
     */
    private var currentPhotoBucketIndex: Int = 0

    /**
     * Holds the mode last applied by updateUiMode; it is first set inside onCreate through
     * updateSelectedPhoto, whose three branches all apply a mode.
     */
    private lateinit var currentUiMode: UiMode
    /**
     * The mode onLoadSuccess applies once an asynchronous CropView load finishes;
     * selectPhoto(path) and updateSelectedPhoto set it before each load.
     */
    private lateinit var futureUiMode: UiMode

    /**
     * Tint colors for the focus indicator after an auto-focus pass succeeds or fails, read once in
     * onCreate.
     */
    private var successColor: Int = 0
    private var failureColor: Int = 0

    @BindView(R.id.camera_view)
    lateinit internal var preview: RxSurfaceView

    @BindView(R.id.focus_indicator)
    lateinit internal var focusIndicator: ImageView

    @BindView(R.id.grid_line_container)
    lateinit internal var gridLineContainer: FrameLayout

    @BindView(R.id.take_picture_button)
    lateinit internal var takePictureButton: RoundedImageView

    @BindView(R.id.take_picture_progress)
    lateinit internal var takePictureProgress: ProgressBar

    @BindView(R.id.photo_guide_view_pager)
    lateinit internal var photoGuideViewPager: BlinkerViewPager

    @BindView(R.id.pick_picture_button)
    lateinit internal var pickPictureButton: ImageButton

    @BindView(R.id.crop_view)
    lateinit internal var cropView: CropView

    @BindView(R.id.flash_overlay)
    lateinit internal var flashOverlay: View

    @BindView(R.id.photo_guide_label)
    lateinit internal var photoGuideLabel: TextView

    @BindView(R.id.top_layout)
    lateinit internal var topLayout: View

    @BindView(R.id.middle_layout)
    lateinit internal var middleLayout: View

    @BindView(R.id.surface_view_frame)
    lateinit internal var frame: View

    @BindView(R.id.primary_button)
    lateinit internal var primaryButton: BaseCtaButton

    @BindView(R.id.secondary_button)
    lateinit internal var secondaryButton: BaseCtaButton

    @BindView(R.id.done_button)
    lateinit internal var doneButton: View

    @BindView(R.id.pick_picture_section)
    lateinit internal var pickPictureSection: FrameLayout

    @Inject
    lateinit internal var stringProvider: StringProvider

    @Inject
    lateinit internal var breadcrumber: Logger

    /**
     * Edited in place as buckets change and returned as the activity result in saveAndFinish.
     */
    private lateinit var listingDraft: ListingDraft
    private lateinit var camera: RxCamera
    /**
     * Hands its processed bitmaps to the camera and emits them through asObservable, which
     * onResume routes to selectPhoto.
     */
    private lateinit var pictureCallback: PictureProcessor<Bitmap>

    private var stockPhotoViewPagerAdapter: StockPhotoViewPagerAdapter? = null

    private var photoDialogFragment: PhotoGuideDialogFragment? = null
    /**
     * Stays null until onCreateOptionsMenu runs, which is why toggleFlash and updateUiMode check
     * it first.
     */
    private var flashItem: MenuItem? = null
    private var permissionsDialog: BaseDialog? = null
    private var statusBarHeight: Int = 0
    /**
     * Set on the first layout pass to the preview's top-left corner minus half the indicator size,
     * so adding a tap point centers the indicator on it. Example: preview at (0, 100) and an 80x80
     * indicator give (-40, 60).
     */
    private lateinit var focusViewOffset: Point

    /**
     * Comes from the extras as true when the caller passed index -1; showPhotoGuideDialog clears
     * it, and it is saved so that a recreation before the dialog appears still shows it.
     */
    private var showDialog: Boolean = false

    /**
     * Returns the index of the first bucket that is not full, or 0 when every bucket is full or
     * there are none. Example: buckets [full, full, empty, empty] give 2.
     */
    private val nextEmptyBucketIndex: Int
        get() {
            var index = -1
            for (i in listingDraft!!.photoBuckets.indices) {
                val photoBucket = listingDraft!!.photoBuckets[i]
                if (!photoBucket.isFull) {
                    index = i
                    break
                }
            }

            return if (index != -1) index else 0
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_photo)
        ButterKnife.bind(this)

        // The bundle from getState is read with the same keys written by createIntent and
        // onSaveInstanceState.
        val extras = getState(savedInstanceState)

        listingDraft = extras.getParcelable(KEY_LISTING_DRAFT)
        // Defaults to -1 when the key is missing, which triggers the fallback a few lines below.
        currentPhotoBucketIndex = extras.getInt(KEY_CURRENT_PHOTO_BUCKET_INDEX, -1)

        // Present only when onSaveInstanceState saved an unfinished crop to a temp file.
        val cropImagePath = extras.getString(KEY_CURRENT_CROP_PATH)

        showDialog = extras.getBoolean(KEY_SHOW_DIALOG)

        // Runs before the adapter is built, so a trailing empty "other" slot is already in the
        // list the pager first shows.
        addEmptyOtherPhotoBucketIfNeeded()

        // Waits 500 ms before showing the photo guide; the lifecycle binding drops the timer if
        // the activity goes away first.
        if (showDialog) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe({ showPhotoGuideDialog() }) { throwable -> logError(throwable, breadcrumber) }
        }

        if (currentPhotoBucketIndex <= -1) {
            currentPhotoBucketIndex = nextEmptyBucketIndex
        }

        cropView.setOnImageLoadListener(this)

        // The adapter receives the draft's bucket list; later edits call notifyDataSetChanged or
        // setPhotoBuckets so the pages match.
        stockPhotoViewPagerAdapter = StockPhotoViewPagerAdapter()
        stockPhotoViewPagerAdapter?.setPhotoBuckets(listingDraft!!.photoBuckets)
        photoGuideViewPager.setAdapter(stockPhotoViewPagerAdapter)
        // Keeps up to six pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        photoGuideViewPager.setOffscreenPageLimit(6)
        // Applies the first UI mode; a restored crop path reopens the unfinished crop rather than
        // the live camera.
        updateSelectedPhoto(currentPhotoBucketIndex, cropImagePath)

        // A swipe to another page makes that page's bucket the current one.
        photoGuideViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateSelectedPhoto(position)
            }
        })

        val resources = resources
        successColor = resources.getColor(R.color.blinker_blue)
        failureColor = resources.getColor(R.color.blinker_error)

        // The listener removes itself on its first call, so the offset is computed once, after
        // layout has set real sizes and positions.
        focusIndicator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                focusIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val r = Rect()
                val window = window
                window.decorView.getWindowVisibleDisplayFrame(r)
                statusBarHeight = 0 * r.top

                focusViewOffset = Point(preview.left - focusIndicator.width / 2, preview.top - focusIndicator.height / 2)
            }
        })

        // The picture processor uses the config's orientation so captured bitmaps match the way
        // the device is held.
        val config = RxCamera.Config(this, RxCamera.FocusMode.Auto)

        pictureCallback = OrientedBitmapProcessor(config.orientation)
        camera = RxCamera(config, null, null, pictureCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.flash, menu)
        // In landscape the up arrow is hidden.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(false)
            }
        }

        flashItem = menu.findItem(R.id.flash)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.flash -> {
                toggleFlash()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The camera is attached, and the gallery thumbnail loaded, only when both camera and
     * write-storage permissions are granted. The three subscriptions below are made on every
     * resume and tied to the lifecycle through bindToLifecycle.
     */
    override fun onResume() {
        super.onResume()
        if (allPermissionsGranted(Permission.Camera, Permission.WriteExternalStorage)) {
            initGalleryImage()
            camera.attach(preview)
            takePictureButton.setEnabled(true)
        } else if (!isShowingPermissions) {
            isShowingPermissions = true
            // The request also asks for read access, though the check above tests only camera and
            // write access.
            requestCameraPermissions()
        }

        // Camera errors go to the user as a toast; only errors in the stream itself are logged.
        camera!!.errorState
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ throwable -> showErrorWithToast(throwable, breadcrumber) }) { throwable -> logError(throwable, breadcrumber) }

        camera!!.focusChange
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ focusState -> updateFocus(focusState) }) { throwable -> logError(throwable, breadcrumber) }

        // Each bitmap the processor finishes becomes the photo to crop and switches the screen to
        // CropPhoto.
        pictureCallback!!.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ bitmap -> selectPhoto(bitmap) }) { throwable -> logError(throwable, breadcrumber) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_LISTING_DRAFT, listingDraft)
        outState.putInt(KEY_CURRENT_PHOTO_BUCKET_INDEX, currentPhotoBucketIndex)

        // An unfinished crop is written to a temp file and its path saved, so onCreate can restore
        // it. In ViewPhoto the bitmap is skipped because the bucket already holds that photo and
        // it reloads from there.
        val currentCrop = cropView.imageBitmap
        if (currentCrop != null) {
            if (currentUiMode != UiMode.ViewPhoto) {
                val cropFile = saveBitmap(this, currentCrop, TEMP_IMAGE_SUFFIX, false)
                outState.putString(KEY_CURRENT_CROP_PATH, cropFile.absolutePath)
            }
        }
        outState.putBoolean(KEY_SHOW_DIALOG, showDialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful gallery picks with data are used; the content URI string is loaded into
        // the crop view asynchronously.
        if (requestCode == PICK_IMAGE_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            selectPhoto(data.dataString)
        }
    }

    override fun onBackPressed() {
        // done() sets the draft as the result before super finishes the activity, so back still
        // returns the edited draft.
        done()
        super.onBackPressed()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees Glide's in-memory cache, which holds the gallery thumbnail and loaded images.
        Glide.get(this as Context).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this as Context).trimMemory(level)
    }

    /**
     * Completes every asynchronous CropView load by applying the mode chosen before the load
     * began.
     */
    override fun onLoadSuccess() {
        updateUiMode(futureUiMode)
    }

    override fun onLoadFail() {
    }

    override fun setDefaultOrientation() {
    }

    private fun requestCameraPermissions() {
        requestPermissions(Permission.Camera, Permission.WriteExternalStorage, Permission.ReadExternalStorage)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards the raw platform result to the permissions helper from the imported permissions
        // package.
        handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handlePermissionResponses(responses: Array<PermissionResponse>) {
        // A dialog is shown only when at least one permission was not allowed and no permission
        // dialog is already on screen, so repeated results do not stack dialogs.
        if (responses.firstOrNull { it.permissionStatus != PermissionStatus.Allowed } != null) {
            if (permissionsDialog == null || !permissionsDialog!!.isShowing()) {
                permissionsDialog = PermissionDialogs.createPermissionDialog(this, responses, true)
                if (permissionsDialog != null) {
                    permissionsDialog!!.show()
                }
            }
        }
    }

    @OnClick(R.id.primary_button)
    internal fun primaryClicked(view: View) {
        // Approve appears only in CropPhoto; the button is disabled first so a second tap cannot
        // start a second crop. Any other state, in practice Delete in ViewPhoto, removes the
        // stored photo.
        when (currentUiMode.primaryButtonState) {
            AddPhotoActivity.PrimaryButtonState.Approve -> {
                primaryButton.setEnabled(false)
                cropPhoto(createFilesFile(this, "crop_", ".jpg"))
            }
            else -> deleteCurrentPhoto()
        }
    }

    @OnClick(R.id.secondary_button)
    internal fun secondaryClicked() {
        // In CropPhoto, Delete discards the photo and restarts the camera preview; in ViewPhoto,
        // the Done state saves and finishes.
        when (currentUiMode.secondaryButtonState) {
            AddPhotoActivity.SecondaryButtonState.Delete -> {
                deleteCurrentPhoto()
                camera!!.onSurfaceReady()
                takePictureButton.setEnabled(true)
            }
            else -> saveAndFinish()
        }
    }

    @OnClick(R.id.done_button)
    internal fun done() {
        saveAndFinish()
    }

    @OnClick(R.id.surface_view_frame)
    internal fun surfaceViewClick() {
        surfaceViewClicks.onNext(null)
    }

    @OnClick(R.id.crop_view)
    internal fun cropViewClicks() {
        cropViewClicks.onNext(null)
    }

    @OnClick(R.id.pick_picture_button)
    internal fun pickPicture() {
        // Asks any app that can open images to return one; the result comes back in
        // onActivityResult under PICK_IMAGE_FROM_GALLERY.
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(intent, null), PICK_IMAGE_FROM_GALLERY)
    }

    @OnClick(R.id.take_picture_button)
    internal fun takePicture() {
        takePictureClicks.onNext(null)

        // The button is disabled so a second capture cannot start. The bitmap reaches selectPhoto
        // through the pictureCallback subscription; values from takePicture itself are ignored.
        // PhotoLoading hides the crop view until the bitmap arrives.
        if (!isShowingProgressDialog()) {
            takePictureButton.setEnabled(false)
            camera!!.takePicture()
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ next -> }) { throwable -> logError(throwable, breadcrumber) }
            flashAnimation()
            updateUiMode(AddPhotoActivity.UiMode.PhotoLoading)
        }
    }

    private fun saveAndFinish() {
        val data = Intent()
        data.putExtra(KEY_LISTING_DRAFT, listingDraft)
        setResult(Activity.RESULT_OK, data)
        // Removes the temp crop file looked up by the same suffix that onSaveInstanceState writes
        // with, and logs whether the delete succeeded.
        Timber.d("Finishing activity. Did temp file delete? %s", getCacheFile(this, TEMP_IMAGE_SUFFIX).delete())
        finish()
    }

    private fun deleteCurrentPhoto() {
        var currentPhotoBucket = listingDraft!!.photoBuckets[currentPhotoBucketIndex]
        // The local file exists only for buckets holding a cropped photo; remote-only buckets have
        // no local URI and skip the delete.
        val currentCrop = currentPhotoBucket.localUri?.path?.let { File(it) }

        if (currentCrop != null) {
            if (currentCrop.exists() && currentCrop.delete()) {
                Timber.d("Deleted file: %s", currentCrop.absolutePath)
            } else {
                Timber.d("Delete failed. File does not exist at path: %s", currentCrop.absolutePath)
            }
        }

        // The bucket is replaced by a copy with no local URI and the delete flag set, then written
        // back into the list at the same index.
        currentPhotoBucket = currentPhotoBucket.withLocalUri(null).withDelete(true)

        listingDraft!!.photoBuckets[currentPhotoBucketIndex] = currentPhotoBucket

        stockPhotoViewPagerAdapter?.notifyDataSetChanged()

        // Returns the screen to the live camera in TakePhoto mode.
        clearPhoto()
    }

    private fun initGalleryImage() {
        // Queries the MediaStore on the io scheduler for the newest image. Appending "LIMIT 1" to
        // the sort order limits the result to one row, and cursor.use closes the cursor after it
        // is read.
        SqlBrite.Builder().build()
                .wrapContentProvider(contentResolver, Schedulers.io())
                .createQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
                        null,
                        null,
                        "date_added DESC LIMIT 1",
                        false)
                .map { it.run()!! }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ cursor ->
                    cursor.use {
                    // With no images on the device, the button keeps whatever it already shows.
                    if (!cursor.moveToFirst()) return@use

                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    val id = cursor.getInt(columnIndex)
                    // Builds the image's content URI from its _ID, which Glide loads, circle-crops
                    // and shows on the pick button.
                    val imageUri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "" + id)

                    Glide.with(this)
                            .load(imageUri)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.ic_attachment_black_24dp)
                                    .transform(CircleCropTransformation(this))
                            )
                            .into(pickPictureButton)

                    }

                }) { throwable -> logError(throwable, breadcrumber) }
    }

    private fun toggleFlash() {
        // The camera emits the new flash state, and the menu icon is set to match it.
        camera!!.toggleFlash()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe(
                        {
                            if (flashItem != null) {
                                flashItem!!.setIcon(
                                    if (it)
                                        R.drawable.ic_flash_on
                                    else
                                        R.drawable.ic_flash_off
                                )

                            }
                        },
                        { logError(it, breadcrumber) }
                )
    }

    private fun clearPhoto() {
        updateUiMode(AddPhotoActivity.UiMode.TakePhoto)
        // Cancels any Glide request on the crop view before its bitmap is cleared.
        Glide.with(this).clear(cropView as View)
        cropView.setImageBitmap(null)
    }

    private fun selectPhoto(bitmap: Bitmap) {
        // The bitmap is set directly, so no futureUiMode is needed here.
        updateUiMode(AddPhotoActivity.UiMode.CropPhoto)
        cropView.setImageBitmap(bitmap)
    }

    private fun selectPhoto(path: String?) {
        // Loading a path is asynchronous: the spinner shows over the crop view until onLoadSuccess
        // applies CropPhoto.
        futureUiMode = AddPhotoActivity.UiMode.CropPhoto
        updateUiMode(AddPhotoActivity.UiMode.PhotoLoadingWithBackground)
        cropView.extensions().load(path)
    }

    /**
     * Crops the visible CropView area into a JPEG at most 1600x1200, passing roundness (80) as the
     * JPEG quality. The offset is a quarter of the height difference between crop view and frame.
     * Example: a crop view 1000 high and a frame 800 high give an offset of 50.
     */
    private fun cropPhoto(file: File) {
        val constraintWidth = 1600
        val constraintHeight = 1200

        val roundness = 80

        val imageHeight = cropView.height

        // Observable.from waits on the crop's Future on the io scheduler. Both buttons are
        // disabled while it runs and re-enabled when it ends, whether it succeeds or fails, and on
        // success the written file is passed on.
        val scissorsCropObservable = Observable.from(cropView.extensions().crop()
                .quality(roundness)
                .offset(0, (imageHeight - frame.height) / 4)
                .format(Bitmap.CompressFormat.JPEG)
                .maxSize(constraintWidth, constraintHeight)
                .into(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { file }
                .doOnSubscribe { setButtonState(false) }
                .doOnTerminate { setButtonState(true) }

        scissorsCropObservable
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ croppedFile -> cropPhotoComplete(croppedFile) }
                ) { throwable -> logError(throwable, breadcrumber) }
    }

    private fun setButtonState(buttonState: Boolean) {
        primaryButton.setEnabled(buttonState)
        secondaryButton.setEnabled(buttonState)
    }

    private fun cropPhotoComplete(file: File) {
        Timber.d("crop photo complete")

        // Stores the cropped file's URI in the current bucket and reads the bucket back from the
        // list.
        var currentPhotoBucket = listingDraft!!.photoBuckets[currentPhotoBucketIndex]
        currentPhotoBucket = currentPhotoBucket.withLocalUri(Uri.fromFile(file))
        listingDraft!!.photoBuckets[currentPhotoBucketIndex] = currentPhotoBucket
        currentPhotoBucket = listingDraft!!.photoBuckets[currentPhotoBucketIndex]

        stockPhotoViewPagerAdapter?.notifyDataSetChanged()

        // Filling an "other" slot may append a new empty "other" slot, which makes the current
        // index no longer the last one, so the check below moves to the new slot.
        if (listingDraft!!.photoBuckets[currentPhotoBucketIndex].type == ImageType.VEHICLE_OTHER) {
            addEmptyOtherPhotoBucketIfNeeded()
        }

        // Moves to the next bucket. On the last one, a dialog that cannot be dismissed offers two
        // choices: continue editing, which jumps to the first empty bucket or to 0 if all are
        // full, or done, which saves and finishes.
        if (currentPhotoBucketIndex < listingDraft!!.photoBuckets.size - 1) {
            updateSelectedPhoto(currentPhotoBucketIndex + 1)
        } else {
            MaterialDialog.Builder(this)
                    .content(R.string.last_photo_message)
                    .negativeText(R.string.continue_editing)
                    .positiveText(R.string.done)
                    .onNegative(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(materialDialog: MaterialDialog, dialogAction: com.afollestad.materialdialogs.DialogAction) {
                            updateSelectedPhoto(nextEmptyBucketIndex)
                        }
                    })
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(materialDialog: MaterialDialog, dialogAction: com.afollestad.materialdialogs.DialogAction) {
                            done()
                        }
                    })
                    .cancelable(false)
                    .show()
        }

        // Restarts the camera preview and re-enables capture, swiping and the primary button that
        // primaryClicked disabled.
        camera!!.onSurfaceReady()
        takePictureButton.setEnabled(true)
        setPhotoGuideScrollEnabled(true)
        primaryButton.setEnabled(true)
    }

    private fun addEmptyOtherPhotoBucketIfNeeded() {
        // Appends one empty VEHICLE_OTHER bucket only when the last bucket is a full VEHICLE_OTHER
        // bucket and fewer than MAX_PHOTOS exist, so the list grows by at most one per call and
        // never past 24.
        val numBuckets = listingDraft!!.photoBuckets.size

        if (numBuckets > 0) {
            val lastPhotoBucket = listingDraft!!.photoBuckets[listingDraft!!.photoBuckets.size - 1]
            val lastBucketIsOtherPhoto = lastPhotoBucket.type == ImageType.VEHICLE_OTHER
            if (lastBucketIsOtherPhoto && lastPhotoBucket.isFull && numBuckets < MAX_PHOTOS) {
                listingDraft!!.photoBuckets.add(
                        ListingDraftImageBucket(
                                null,
                                null,
                                null,
                                ImageType.VEHICLE_OTHER, false))
                stockPhotoViewPagerAdapter?.setPhotoBuckets(listingDraft!!.photoBuckets)
            }
        }
    }

    /**
     * Simulates a camera flash: the overlay comes to the front fully opaque, fades out over 500
     * ms, and is hidden when the fade ends.
     */
    private fun flashAnimation() {
        val fade = AlphaAnimation(1f, 0f)
        fade.duration = 500

        flashOverlay.bringToFront()
        flashOverlay.setAlpha(1f)
        flashOverlay.setVisibility(View.VISIBLE)

        fade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                flashOverlay.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        flashOverlay.startAnimation(fade)
    }

    private fun showPhotoGuideDialog() {
        // Cleared first so a later recreation does not show the guide again.
        showDialog = false
        // Shown only in modes that allow changing photos, TakePhoto and ViewPhoto. An existing
        // fragment with the same tag, for example one restored after recreation, is reused rather
        // than adding a second.
        if (currentUiMode.canChangePhotos) {
            photoDialogFragment = supportFragmentManager.findFragmentByTag(PhotoGuideDialogFragment.TAG) as PhotoGuideDialogFragment?
            if (photoDialogFragment == null) {
                val stockPhotos = listingDraft.vehicle.stockPhotos?.toList() ?: emptyList()
                photoDialogFragment = PhotoGuideDialogFragment.newInstance(stockPhotos, stringProvider)
                photoDialogFragment!!.show(supportFragmentManager, PhotoGuideDialogFragment.TAG)
            }
        }
    }

    /**
     * Makes the given bucket current and loads what it holds. A full bucket loads its large image
     * and enters ViewPhoto after the load; a saved crop path reopens the crop; anything else shows
     * the live camera.
     */
    private fun updateSelectedPhoto(photoBucketIndex: Int, cropFilePath: String? = null) {
        currentPhotoBucketIndex = photoBucketIndex
        Timber.d("photoBucketIndex %s", photoBucketIndex)

        // setCurrentItem triggers onPageSelected, which calls back into this method. Once the
        // pager is on the index this check fails, so the loop stops after one extra call.
        if (photoGuideViewPager.currentItem != photoBucketIndex) {
            photoGuideViewPager.setCurrentItem(photoBucketIndex)
        }

        val photoBucket = listingDraft!!.photoBuckets[photoBucketIndex]

        val newPhotoType = photoBucket.type

        photoGuideLabel.setText(ImageTypeLabels.getImageTypeLabel(newPhotoType, stringProvider))

        if (photoBucket.isFull) {
            futureUiMode = AddPhotoActivity.UiMode.ViewPhoto
            updateUiMode(AddPhotoActivity.UiMode.PhotoLoadingWithBackground)

            val imageUrl = photoBucket.getImagePath(ImageSize.Large)
            cropView.extensions().load(imageUrl)
        } else if (cropFilePath != null) {
            selectPhoto(cropFilePath)
        } else {
            clearPhoto()
        }
    }

    private fun setPhotoGuideScrollEnabled(enabled: Boolean) {
        photoGuideViewPager.setSwipeable(enabled)
    }

    private fun updateFocus(focusState: RxCamera.FocusState) {
        // AutoFocus tints the indicator by result; TapFocus moves it to the tap point plus
        // focusViewOffset and clears the tint; any other state hides it. Example: offset (-40, 60)
        // and a tap at (200, 300) place it at x 160, y 360.
        if (focusState is RxCamera.FocusState.AutoFocus) {
            focusIndicator.setColorFilter(if (focusState.autoFocus) successColor else failureColor, PorterDuff.Mode.SRC_ATOP)
            focusIndicator.setVisibility(View.VISIBLE)
        } else if (focusState is RxCamera.FocusState.TapFocus) {
            focusIndicator.setY((focusViewOffset.y + focusState.y).toFloat())
            focusIndicator.setX((focusViewOffset.x + focusState.x).toFloat())
            focusIndicator.setColorFilter(null)
            focusIndicator.setVisibility(View.VISIBLE)
        } else {
            focusIndicator.setVisibility(View.INVISIBLE)
        }
    }

    private fun updateUiMode(newUiMode: AddPhotoActivity.UiMode) {
        // Every mode change goes through here, so the UiMode table is the single source for what
        // is visible and enabled.
        currentUiMode = newUiMode

        takePictureButton.visibility = newUiMode.takePictureButtonVisibility
        takePictureProgress.visibility = newUiMode.progressIndicatorVisibility

        secondaryButton.visibility = newUiMode.secondaryButtonState.visibility
        secondaryButton.setText(resources.getString(newUiMode.secondaryButtonState.resId))
        primaryButton.visibility = newUiMode.primaryButtonState.visibility
        primaryButton.setText(resources.getString(newUiMode.primaryButtonState.resId))
        doneButton.visibility = newUiMode.doneButtonVisibility

        cropView.visibility = newUiMode.cropViewVisibility
        cropView.setEnabled(newUiMode.canCropPhoto)

        gridLineContainer.visibility = newUiMode.alignmentGridVisibility
        // The gallery picker follows the shutter button's visibility.
        pickPictureSection.visibility = newUiMode.takePictureButtonVisibility
        photoGuideViewPager.setSwipeable(newUiMode.canChangePhotos)

        if (flashItem != null) {
            flashItem!!.isVisible = newUiMode.isFlashVisible
        }

        // Invalidate the toolbar so that it redraws
        if (toolbar != null) {
            toolbar!!.invalidate()
        }
    }

    /**
     * Gone keeps a text resource so every state can supply one, though the button is hidden.
     */
    private enum class PrimaryButtonState(internal val visibility: Int, @param:StringRes @field:StringRes
    internal val resId: Int) {
        Gone(View.GONE, R.string.use_photo),
        Approve(View.VISIBLE, R.string.use_photo),
        Delete(View.VISIBLE, R.string.delete),
    }

    private enum class SecondaryButtonState(internal val visibility: Int, @param:StringRes @field:StringRes
    internal val resId: Int) {
        Gone(View.GONE, R.string.done),
        Delete(View.VISIBLE, R.string.delete),
        Done(View.VISIBLE, R.string.done),
    }

    /**
     * One row per screen state. Only TakePhoto and ViewPhoto allow swiping to other buckets,
     * cropping is possible only in PhotoLoadingWithBackground and CropPhoto, and the flash toggle
     * shows only in TakePhoto.
     */
    private enum class UiMode(internal val takePictureButtonVisibility: Int,
                              internal val progressIndicatorVisibility: Int,
                              internal val primaryButtonState: PrimaryButtonState,
                              internal val secondaryButtonState: SecondaryButtonState,
                              internal val cropViewVisibility: Int,
                              internal val doneButtonVisibility: Int,
                              internal val alignmentGridVisibility: Int,
                              internal val canChangePhotos: Boolean,
                              internal val canCropPhoto: Boolean,
                              internal val isFlashVisible: Boolean) {
        TakePhoto(View.VISIBLE, View.GONE, PrimaryButtonState.Gone, SecondaryButtonState.Gone, View.GONE, View.VISIBLE, View.VISIBLE, true, false, true),
        PhotoLoading(View.GONE, View.VISIBLE, PrimaryButtonState.Gone, SecondaryButtonState.Gone, View.GONE, View.GONE, View.VISIBLE, false, false, false),
        PhotoLoadingWithBackground(View.GONE, View.VISIBLE, PrimaryButtonState.Gone, SecondaryButtonState.Gone, View.VISIBLE, View.GONE, View.VISIBLE, false, true, false),
        ViewPhoto(View.GONE, View.GONE, PrimaryButtonState.Delete, SecondaryButtonState.Done, View.VISIBLE, View.GONE, View.GONE, true, false, false),
        CropPhoto(View.GONE, View.GONE, PrimaryButtonState.Approve, SecondaryButtonState.Delete, View.VISIBLE, View.GONE, View.VISIBLE, false, true, false);
    }

    companion object {

        /**
         * Public because callers use the same key to read the edited draft from the result intent.
         */
        const val KEY_LISTING_DRAFT = "key_listing_draft"
        private const val KEY_CURRENT_PHOTO_BUCKET_INDEX = "key_current_photo_bucket_index"
        private const val KEY_CURRENT_CROP_PATH = "key_current_crop_path"

        private const val KEY_SHOW_DIALOG = "KEY_SHOW_DIALOG"

        const val PICK_IMAGE_FROM_GALLERY = 123

        /**
         * Passed to both saveBitmap and getCacheFile, tying the temp crop saved with the instance
         * state to the cleanup in saveAndFinish.
         */
        private const val TEMP_IMAGE_SUFFIX = "addPhotoActivityTemp"

        /**
         * Upper limit on the number of buckets addEmptyOtherPhotoBucketIfNeeded will grow the
         * draft to.
         */
        private const val MAX_PHOTOS = 24

        /**
         * Pass -1 as photoBucketIndex to let the activity pick the first empty bucket and show the
         * photo guide dialog on start.
         */
        fun createIntent(context: Context, listingDraft: ListingDraft, photoBucketIndex: Int): Intent {
            val intent = Intent(context, AddPhotoActivity::class.java)
            intent.putExtra(KEY_LISTING_DRAFT, listingDraft)
            intent.putExtra(KEY_CURRENT_PHOTO_BUCKET_INDEX, photoBucketIndex)
            intent.putExtra(KEY_SHOW_DIALOG, photoBucketIndex == -1)

            return intent
        }
    }
}
