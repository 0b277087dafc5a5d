package com.prilelin.todos.image.factory;

import android.content.Context;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.api.models.TodoStub;
import com.prilelin.camera.callbacks.FileSaveProcessor;
import com.prilelin.camera.callbacks.PictureProcessor;
import com.prilelin.todos.image.source.ImageSource;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.source.UserTodosDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodoImageModule {

    /**
     * Shared by all callers; it stays null until the first createImageCache call and is never
     * reset in this class.
     */
    private static PictureProcessor<String> cache;
    public static final Companion Companion = new Companion(null);

    public static PictureProcessor<String> provideImageCache(Context context) {
        return Companion.createImageCache(context);
    }

    public static ImageSource provideImageSource(TodosDataSource transactionRepoImpl, UserTodosDataSource userTodosRepoImpl,
                                                TodoStub.Type todoType, CoApplicantProfile currentCoApplicant) {
        return Companion.createImageSource(transactionRepoImpl, userTodosRepoImpl, todoType, currentCoApplicant);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PictureProcessor<String> createImageCache(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Only the first call's Context is used; later calls return the existing instance
            // whatever context they pass.
            if (TodoImageModule.cache == null) {
                TodoImageModule.cache = new FileSaveProcessor(context);
            }
            PictureProcessor<String> processor = TodoImageModule.cache;
            // Re-reads the static field into a local so the non-null check applies to the value
            // actually returned.
            if (processor == null) {
                Intrinsics.throwNpe();
            }
            return processor;
        }

        public final ImageSource createImageSource(TodosDataSource transactionRepo, UserTodosDataSource userTodosRepo, TodoStub.Type todoType,
                                                   CoApplicantProfile currentCoApplicant) {
            Intrinsics.checkParameterIsNotNull(transactionRepo, "transactionRepo");
            Intrinsics.checkParameterIsNotNull(userTodosRepo, "userTodosRepo");
            Intrinsics.checkParameterIsNotNull(todoType, "todoType");
            ImageSource imageSource;
            // Example: ProofOfIncome with a co-applicant whose id is 7 yields
            // UserImageSource(userTodosRepo, 7), and with no co-applicant the id stays null; Title
            // yields TransactionImageSource and ignores the co-applicant.
            if (isImageType(todoType)) {
                Integer coApplicantId = null;
                if (currentCoApplicant != null) {
                    coApplicantId = currentCoApplicant.getId();
                }
                imageSource = new ImageSource.UserImageSource(userTodosRepo, coApplicantId);
            } else {
                imageSource = new ImageSource.TransactionImageSource(transactionRepo);
            }
            return imageSource;
        }

        private boolean isImageType(TodoStub.Type type) {
            boolean isImage;
            switch (type) {
                case DriversLicense:
                case ProofOfResidence:
                case ProofOfInsurance:
                case ProofOfIncome:
                    isImage = true;
                    break;
                case Title:
                case Registration:
                case VerifyMileage:
                    isImage = false;
                    break;
                default:
                    throw new IllegalArgumentException("Todo type " + type + " is not an image-based todo");
            }
            return isImage;
        }
    }
}
