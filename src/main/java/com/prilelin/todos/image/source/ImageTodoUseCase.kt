package com.prilelin.todos.image.source

import hu.akarnokd.rxjava.interop.RxJavaInterop
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.TodoStub
import com.prilelin.camera.callbacks.PictureProcessor
import com.prilelin.common.util.plusAssign
import com.prilelin.mvi.base.BaseMviWorker
import com.prilelin.todos.intro.model.FlowOutcome
import com.prilelin.todos.imagetodo.model.ImageTodoData
import com.prilelin.todos.imagetodo.model.TodoAction
import io.andyfox.unions.Union2
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

@JvmSuppressWildcards
class ImageTodoUseCase
    @Inject constructor(private val imageRepo: ImageSource,
                        todoType: TodoStub.Type,
                        pictureCallback: PictureProcessor<String>)
    : BaseMviWorker<TodoAction, ImageTodoData, FlowOutcome>() {

    companion object {
        /**
         * Title needs two photos, front then back, and each other listed type needs one. Any other
         * type throws while the use case is being constructed.
         */
        private fun imageTypesFor(type: TodoStub.Type): List<ImageType> = when (type) {
            TodoStub.Type.ProofOfIncome -> listOf(ImageType.DOCUMENT_PROOF_OF_INCOME)
            TodoStub.Type.ProofOfResidence -> listOf(ImageType.DOCUMENT_PROOF_OF_RESIDENCE)
            TodoStub.Type.ProofOfInsurance -> listOf(ImageType.DOCUMENT_PROOF_OF_INSURANCE)
            TodoStub.Type.Registration -> listOf(ImageType.DOCUMENT_REGISTRATION)
            TodoStub.Type.Title -> listOf(ImageType.DOCUMENT_TITLE_FRONT, ImageType.DOCUMENT_TITLE_BACK)
            TodoStub.Type.VerifyMileage -> listOf(ImageType.MILEAGE_VERIFICATION)
            TodoStub.Type.DriversLicense -> listOf(ImageType.USER_DRIVERS_LICENSE)
            else -> throw IllegalArgumentException("Todo type $type is not valid for ImageTodoUseCase")
        }
    }

    // The order matters: the first entry is the starting type, and findMissingType walks this list
    // in order.
    private val imageTypes = imageTypesFor(todoType)

    init {

        val dismissIn = requestRelay.ofType(TodoAction.Dismiss::class.java)
        val deleteIn = requestRelay.ofType(TodoAction.DeleteImage::class.java)
        val picIn = RxJavaInterop.toV2Observable<String?>(pictureCallback.asObservable())

        val saveResponses = resolveImageRequests(dismissIn)
            .share()


        // Each picture path, null included, is stored under whatever type is current when it
        // arrives.
        val imageSavedState = picIn.map { updateData(it) }

        // First values update the screen data, and Second values are passed on as flow outcomes.
        disposable += saveResponses.subscribe {
            when (it) {
                is Union2.First -> dataRelay.accept(it.value)
                is Union2.Second -> outcomesRelay.accept(it.value)
            }
        }


        disposable += handleDeleteRequests(deleteIn)
            .mergeWith(imageSavedState)
            .subscribe {
                dataRelay.accept(it)
            }

        // Seeded after the subscriptions. Until then dataRelay has no value, so a Dismiss is
        // ignored and a picture starts from the same default that updateData builds.
        dataRelay.accept(ImageTodoData(emptyMap(), imageTypes[0], false))
    }

    private fun resolveImageRequests(dismissIn: Observable<TodoAction.Dismiss>):
            Observable<Union2<ImageTodoData, FlowOutcome>> = dismissIn
            .flatMap {
                // A Dismiss that arrives before any data exists produces nothing.
                val currentData = dataRelay.value ?: return@flatMap Observable.empty<Union2<ImageTodoData, FlowOutcome>>()
                // Example: for Title with only the front stored, missing is DOCUMENT_TITLE_BACK,
                // so the reply only switches currentType to the back and keeps isSubmitting.
                val missing = findMissingType(currentData)
                if (missing == null) {
                    // If all done, start processing the outcomes and submission
                    // at the same time.
                    val out = outcomes()
                            .map { Union2.second<ImageTodoData, FlowOutcome>(it) }
                            .startWith(Union2.first<ImageTodoData, FlowOutcome>(currentData.copy(currentData.imageMap, currentData.currentType, true)))
                            // A failed upload ends the submission and shows the photo again, so confirming retries it.
                            .onErrorReturnItem(Union2.first<ImageTodoData, FlowOutcome>(currentData.copy(currentData.imageMap, currentData.currentType, false)))
                    // Emits the submitting data first, then one EndFlow for each image upload that
                    // completes.
                    out
                } else Observable.just(Union2.first<ImageTodoData, FlowOutcome>(currentData.copy(currentData.imageMap, missing, currentData.isSubmitting)))
            }

    /**
     * Map any delete actions to [ImageTodoData] values representing the updated model.
     */
    private fun handleDeleteRequests(deleteIn: Observable<TodoAction.DeleteImage>): Observable<ImageTodoData> {
        return deleteIn.map {
            // The boolean result of delete is ignored, and the type is cleared whether or not the
            // file existed.
            File(it.path)
                .delete()
            // Stores null rather than removing the key; findMissingType treats a null value the
            // same as a missing key.
            updateData(null)
        }
    }

    /**
     * Stores the given path for the current image type, starting from empty data if there is none yet.
     */
    private fun updateData(path: String?): ImageTodoData {
        val currentData = dataRelay.value ?: ImageTodoData(emptyMap(), imageTypes[0], false)
        val newMap = currentData.imageMap.toMutableMap()
        // Overwrites any earlier path for this type, so a retaken photo replaces the first one.
        newMap[currentData.currentType] = path
        return currentData.copy(newMap, currentData.currentType, currentData.isSubmitting)
    }


    /**
     * Find the first missing type in the data set, or null
     * if the full set is already present.
     */
    private fun findMissingType(currentData: ImageTodoData) = imageTypes
        .firstOrNull { !currentData.imageMap.containsKey(it) || currentData.imageMap[it] == null }

    // take(1) uploads only the map as it stands at confirm time, so later data updates start no
    // further uploads. Entries with null or empty paths are skipped, which makes the !! non-null
    // here. flatMap runs the uploads concurrently, and for Title two uploads yield two EndFlow
    // items.
    private fun outcomes(): Observable<FlowOutcome> = dataRelay
        .take(1)
        .flatMapIterable { it.imageMap.entries }
        .filter { !it.value.isNullOrEmpty() }
        .flatMap { (imageType, imageUri) ->
            imageRepo
                .uploadImage(imageUri!!, imageType)
                .andThen(Observable.just(FlowOutcome.EndFlow.INSTANCE))
        }
}
