package com.prilelin.todos.imagetodo2

import android.os.Bundle
import android.view.View
import com.prilelin.android.common.colors.setGone
import com.prilelin.android.common.colors.setVisible
import com.prilelin.android.common.image.ImageLoader
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.TodoStub
import com.prilelin.camera.callbacks.PictureProcessor
import com.prilelin.camera.camera.RxCamera
import com.prilelin.mvi.CachedViewMviFragment
import com.prilelin.mvi.MviContract
import com.prilelin.permissions.Permission
import com.prilelin.permissions.PermissionDialogs
import com.prilelin.permissions.PermissionResponse
import com.prilelin.permissions.PermissionResponseHandler
import com.prilelin.permissions.PermissionStatus
import com.prilelin.permissions.allPermissionsGranted
import com.prilelin.permissions.handleRequestPermissionsResult
import com.prilelin.permissions.requestPermissions
import com.prilelin.todos.R
import com.prilelin.todos.imagetodo.model.ImageTodoEvent
import com.prilelin.todos.imagetodo.model.TodoScreenAction
import com.prilelin.ui.widgets.dialog.BaseDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_image_todo.*
import javax.inject.Inject

class ImageTodoFragment : CachedViewMviFragment<TodoScreenAction, ImageTodoEvent>(), LifecycleTarget, PermissionResponseHandler {

    @JvmField @Inject
    var viewModel: MviContract.MviViewModel<TodoScreenAction, ImageTodoEvent>? = null

    /**
     * Throws if injection has not set viewModel before this getter is first called.
     */
    override fun getViewModel() = viewModel!!

    @Inject
    lateinit var pictureCallback: PictureProcessor<String>

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * A PublishRelay never terminates and drops actions sent before anything subscribes, so clicks
     * reach the view model only after getIntents has been subscribed to.
     */
    private val intentRelay = PublishRelay.create<TodoScreenAction>()
    override fun getIntents(): Observable<TodoScreenAction> = intentRelay
    override fun getLayoutRes(): Int = R.layout.fragment_image_todo
    private lateinit var camera: RxCamera
    private var permissionDialog: BaseDialog? = null

    lateinit var todoType: TodoStub.Type

    /**
     * Most branches set the visibility of every view they touch, so they do not depend on the
     * previous state; Cancel only raises an opaque overlay and leaves the other views as they
     * were.
     */
    override fun render(viewState: ImageTodoEvent) {
        when (viewState) {
            is ImageTodoEvent.Snap -> showInstructions(viewState)
            is ImageTodoEvent.LoadImage -> loadImage(viewState)
            is ImageTodoEvent.ReviewImage -> showCameraPreview()
            ImageTodoEvent.Cancel.INSTANCE -> showLoading()
        }
    }

    private fun showInstructions(snap: ImageTodoEvent.Snap) {
        // Uses camera, so a Snap event must not be rendered before onViewCreated has created it.
        camera.onSurfaceReady()

        instructionTextView.text = snap.instructionText
        labelTextView.text = snap.labelText
        // Clears any earlier picture so that a stale image is not shown when the view later
        // becomes visible.
        imageView.setImageDrawable(null)

        imageView.setGone(true)
        reviewSection.setGone(true)
        loadingOverlay.setGone(true)
        takePictureButton.setVisible(true)
    }

    private fun loadImage(loadImage: ImageTodoEvent.LoadImage) {
        imageView.setVisible(true)
        reviewSection.setGone(true)
        loadingOverlay.setVisible(true)
        takePictureButton.setGone(true)
        // Half alpha lets the image load behind a dimmed overlay, whereas showLoading sets the
        // overlay fully opaque.
        loadingOverlay.alpha = 0.5f
        // With a null path nothing is loaded and no action is sent, so the overlay stays up.
        loadImage.imagePath?.let {
            imageLoader(it, imageView)
            intentRelay.accept(TodoScreenAction.Skip.INSTANCE)
        }
    }

    private fun showCameraPreview() {
        imageView.setVisible(true)
        reviewSection.setVisible(true)
        loadingOverlay.setGone(true)
        takePictureButton.setGone(true)
    }

    private fun showLoading() {
        loadingOverlay.setVisible(true)
        loadingOverlay.alpha = 1.0f
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        todoType = arguments?.getSerializable(KEY_TODO_TYPE) as TodoStub.Type
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created once per view, and onDestroyView disposes it, so a recreated view gets a fresh
        // camera.
        camera = RxCamera(
                RxCamera.Config(activity!!),
                pictureCallback = pictureCallback
        )

        takePictureButton.setOnClickListener {
            camera.takePictureAsync()
            intentRelay.accept(TodoScreenAction.Retry.INSTANCE)
        }

        confirmButton.setOnClickListener {
            intentRelay.accept(TodoScreenAction.Cancel.INSTANCE)
        }

        retakeButton.setOnClickListener {
            intentRelay.accept(TodoScreenAction.Submit.INSTANCE)
        }

        // Only a successful load (true) sends an action; a failed load sends nothing.
        imageLoader.setOnLoaded { if (it) intentRelay.accept(TodoScreenAction.Close.INSTANCE) }

    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from settings with the permissions now granted
        // attaches the camera without asking again.
        if (allPermissionsGranted(Permission.Camera, Permission.WriteExternalStorage)) {
            camera.attach(surface)
        } else {
            // Don't reopen the dialog if it's already being shown
            if (permissionDialog?.isShowing != true) {
                requestPermissions(Permission.Camera, Permission.WriteExternalStorage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        camera.dispose()
        viewModel!!.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The spread copies the vararg array into a plain Array<String> for the shared handler.
        handleRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun handlePermissionResponses(responses: Array<PermissionResponse>) {
        // One non-Allowed response is enough to show the dialog, which is still passed the full
        // array: camera Allowed plus storage denied opens one dialog with both responses.
        val badPermission = responses.find { it.permissionStatus != PermissionStatus.Allowed }
        badPermission?.let {
            // Same guard as in onResume, so a repeated result while the dialog is up does not
            // stack a second dialog.
            if (permissionDialog?.isShowing != true) {
                permissionDialog = PermissionDialogs.createDialog(
                        this,
                        responses,
                        showSettings = true
                )
                permissionDialog!!.show()
            }
        }
    }

    companion object {
        const val KEY_TODO_TYPE = "key_todo_type"

        /**
         * Stores the type under KEY_TODO_TYPE so onCreate can read it back, since fragment
         * arguments survive recreation.
         */
        fun newInstance(todoType: TodoStub.Type): ImageTodoFragment {
            val fragment = ImageTodoFragment()
            val args = Bundle()
            args.putSerializable(KEY_TODO_TYPE, todoType)
            fragment.arguments = args
            return fragment
        }

    }
}
