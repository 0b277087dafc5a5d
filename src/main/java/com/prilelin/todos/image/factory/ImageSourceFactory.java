package com.prilelin.todos.image.factory;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.image.source.ImageSource;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.source.UserTodosDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageSourceFactory implements Factory {

    private Provider<TodosDataSource> transactionRepoProvider;
    private Provider<UserTodosDataSource> userTodosRepoProvider;
    private Provider<CoApplicantProfile> coApplicantProfileProvider;
    /**
     * The value from this provider alone decides which ImageSource variant the module builds.
     */
    private Provider<TodoStub.Type> todoTypeProvider;

    public ImageSourceFactory(Provider<TodosDataSource> transactionRepoProvider,
            Provider<UserTodosDataSource> userTodosRepoProvider,
            Provider<CoApplicantProfile> coApplicantProfileProvider, Provider<TodoStub.Type> todoTypeProvider) {
        this.transactionRepoProvider = transactionRepoProvider;
        this.userTodosRepoProvider = userTodosRepoProvider;
        this.coApplicantProfileProvider = coApplicantProfileProvider;
        this.todoTypeProvider = todoTypeProvider;
    }

    @Override
    public Object get() {
        return this.createImageSource();
    }

    public ImageSource createImageSource() {
        return provideImageSource(transactionRepoProvider.get(),
                userTodosRepoProvider.get(),
                todoTypeProvider.get(),
                coApplicantProfileProvider.get());
    }

    public static ImageSource provideImageSource(TodosDataSource transactionRepo, UserTodosDataSource userTodosRepo,
                                                 TodoStub.Type todoType, CoApplicantProfile coApplicantProfile) {
        return Preconditions.checkNotNull(
                TodoImageModule.provideImageSource(transactionRepo, userTodosRepo, todoType, coApplicantProfile),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
