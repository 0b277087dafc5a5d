/*
 * Holds employments in an in-memory map keyed by id, handing out ids from a counter that starts at
 * 0, and publishes a copy of all values after every successful put or delete.
 */
package com.prilelin.features.income.fragments.addemployment

import com.prilelin.features.income.models.Employment
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class LocalEmploymentRepo : EmploymentRepo {
    private val employmentsMap = mutableMapOf<Int, Employment>()
    private val updateRelay = PublishRelay.create<List<Employment>>()
    private var nextId: Int = 0

    /**
     * The relay keeps no last value, so a new subscriber waits for the next put or delete; call
     * getAllEmployments for the current list.
     */
    override fun employmentsChanges(): Observable<List<Employment>> = updateRelay

    override fun getAllEmployments(): Single<List<Employment>> = Single.fromCallable { employmentsMap.values.toList() }

    override fun getEmployment(id: Int): Maybe<Employment> = Maybe.fromCallable { employmentsMap[id] }

    override fun put(employment: Employment): Single<Employment> = Single.fromCallable {
        // Only a null id is assigned, so two new employments get ids 1 then 2.
        val newEmployment = if (employment.id == null) {
            nextId += 1
            employment.copy(id = nextId)
        } else employment
        employmentsMap[newEmployment.id!!] = newEmployment
        newEmployment
    }.doOnSuccess { pushUpdates() }

    override fun delete(employment: Employment): Completable = Completable.fromAction {
        employmentsMap.remove(employment.id)
    }.doOnComplete { pushUpdates() }

    private fun pushUpdates() {
        updateRelay.accept(employmentsMap.values.toList())
    }
}
