package com.prilelin.todos.image.source;

import com.prilelin.api.models.ImageType;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.source.UserTodosDataSource;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSource {

    private ImageSource(){}

    /**
     * Both implementations reject a null path or type before delegating, and return the
     * Completable straight from their repository.
     */
    public abstract Completable uploadImage(String imagePath, ImageType imageType);

    public static final class TransactionImageSource extends ImageSource {
        private final TodosDataSource transactionRepo;

        public TransactionImageSource(TodosDataSource transactionRepo) {
            super();
            Intrinsics.checkParameterIsNotNull(transactionRepo, "transactionRepo");
            this.transactionRepo = transactionRepo;
        }

        @Override
        public Completable uploadImage(String imagePath, ImageType imageType) {
            Intrinsics.checkParameterIsNotNull(imagePath, "path");
            Intrinsics.checkParameterIsNotNull(imageType, "type");
            return transactionRepo.uploadImage(imagePath, imageType);
        }

        @Override
        public boolean equals(Object o) {
            // Identity short-circuits to true; otherwise it is equal only to another
            // TransactionImageSource whose repository compares equal.
            if (this != o) {
                if (o instanceof TransactionImageSource) {
                    TransactionImageSource other = (TransactionImageSource) o;
                    if (Intrinsics.areEqual(transactionRepo, other.transactionRepo)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            TodosDataSource repo = transactionRepo;
            // The null branch cannot be reached through the constructor, which rejects a null
            // repository.
            return repo != null ? repo.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Transaction(transactionRepo=" + transactionRepo + ")";
        }
    }

    public static final class UserImageSource extends ImageSource {
        private final UserTodosDataSource userTodosRepo;
        /**
         * May be null, meaning the upload is not tied to a co-applicant; it is passed through to
         * the repository unchanged.
         */
        private final Integer coAppId;

        public UserImageSource(UserTodosDataSource userTodosRepo, Integer coAppId) {
            super();
            Intrinsics.checkParameterIsNotNull(userTodosRepo, "userTodosRepo");
            this.userTodosRepo = userTodosRepo;
            this.coAppId = coAppId;
        }

        @Override
        public Completable uploadImage(String imagePath, ImageType imageType) {
            Intrinsics.checkParameterIsNotNull(imagePath, "path");
            Intrinsics.checkParameterIsNotNull(imageType, "type");
            return userTodosRepo.uploadImage(imagePath, imageType, coAppId);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof UserImageSource) {
                    UserImageSource other = (UserImageSource) o;
                    // Both the repository and the co-applicant id must match; areEqual treats two
                    // null ids as equal.
                    if (Intrinsics.areEqual(userTodosRepo, other.userTodosRepo) && Intrinsics.areEqual(coAppId, other.coAppId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            UserTodosDataSource repo = userTodosRepo;
            // Combines hashes as repo * 31 + id, with a null id contributing 0; for example, repo
            // hash 2 and id 5 give 67, consistent with equals.
            int result = (repo != null ? repo.hashCode() : 0) * 31;
            Integer id = coAppId;
            return result + (id != null ? id.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "User(userTodosRepo=" + userTodosRepo + ", coAppId=" + coAppId + ")";
        }
    }

}
