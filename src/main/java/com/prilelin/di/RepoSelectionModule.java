/*
 * Chooses which garage repository to hand out based on session state.
 */
package com.prilelin.di;

import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;

public final class RepoSelectionModule {

    public static final RepoSelectionModule INSTANCE = new RepoSelectionModule();

    private RepoSelectionModule() {
    }

    public static final GarageRepository selectRepo(GarageRepository remoteRepo, GarageRepository localRepo, SessionRepository meRepo) {
        // Example: when isLoggedIn() is true this returns remoteRepo; when it is false it returns
        // localRepo.
        return meRepo.isLoggedIn() ? remoteRepo : localRepo;
    }
}
