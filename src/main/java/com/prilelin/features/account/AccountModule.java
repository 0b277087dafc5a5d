/*
 * Builds the account feature's view models from their repositories and, for photo documents, from
 * an Android Context. Each provide method is static, keeps no state, and returns a new instance on
 * every call. The per-method factory classes call these methods and null-check the result. Only
 * the bank account method does more than construct: it turns the repository's account list into a
 * Single of an optional single account before handing it to the view model.
 */
package com.prilelin.features.account;

import android.content.Context;

import arrow.core.Option;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.account.address.AddressFragmentViewModel;
import com.prilelin.features.account.address.AddressViewModel;
import com.prilelin.features.account.bank.BankAccountMVI;
import com.prilelin.features.account.bank.BankAccountViewModel;
import com.prilelin.features.account.file.FileCabinetFragmentViewModel;
import com.prilelin.features.account.file.FileCabinetViewModel;
import com.prilelin.features.account.photodocument.PhotoDocumentFragmentViewModel;
import com.prilelin.features.account.photodocument.PhotoDocumentViewModel;
import com.prilelin.features.account.profile.ProfileFragmentViewModel;
import com.prilelin.features.account.profile.ProfileViewModel;
import com.prilelin.features.account.publicprofile.PublicProfileFragmentViewModel;
import com.prilelin.features.account.publicprofile.PublicProfileViewModel;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.bank.BankRepository;
import com.prilelin.repos.legal.FileCabinetRepo;
import com.prilelin.repos.me.SessionRepository;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

public final class AccountModule {
    /**
     * Single shared instance; the provide methods are static, so it is not needed to call them.
     */
    public static final AccountModule INSTANCE = new AccountModule();

    private AccountModule() {
    }

    /**
     * Returns the concrete AccountFragmentViewModel typed as the AccountViewModel interface, so
     * callers see only getUser, updateAvatarImage and the disposable contract.
     */
    public static final AccountViewModel provideAccountViewModel(UserRepo userRepository) {
        return new AccountFragmentViewModel(userRepository);
    }

    public static final MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> provideBankAccountViewModel(BankRepository bankManager) {
        // Keeps only the first bank account, wrapped as an optional value.
        Single loadBank = bankManager.getBankAccounts()
                .map(accounts -> Option.Companion.fromNullable(CollectionsKt.firstOrNull(accounts)));
        // The map runs on each subscription to loadBank. An empty account list becomes an empty
        // Option rather than an error, and a list of two accounts yields only the first.
        return new BankAccountViewModel(loadBank);
    }

    public static final FileCabinetViewModel provideFileCabinetViewModel(FileCabinetRepo fileCabinetRepo) {
        return new FileCabinetFragmentViewModel(fileCabinetRepo);
    }

    public static final PhotoDocumentViewModel providePhotoDocumentViewModel(Context context, UserRepo userRepo) {
        return new PhotoDocumentFragmentViewModel(context, userRepo);
    }

    public static final ProfileViewModel provideProfileViewModel(UserRepo userRepository) {
        return new ProfileFragmentViewModel(userRepository);
    }

    public static final AddressViewModel provideAddressViewModel(AddressRepository addressRepo) {
        return new AddressFragmentViewModel(addressRepo);
    }

    public static final PublicProfileViewModel providePublicProfileViewModel(UserRepo userRepository, SessionRepository meRepo) {
        return new PublicProfileFragmentViewModel(userRepository, meRepo);
    }
}
