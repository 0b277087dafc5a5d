/*
 * Stores incomes in an in-memory map by id and emits a snapshot of all values through a relay
 * after each successful put or delete; reads run only on subscription.
 */
package com.prilelin.features.income

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class LocalIncomeRepo : IncomeRepo {
    private val incomesMap = mutableMapOf<Int, Income>()
    private val updateRelay = PublishRelay.create<List<Income>>()
    private var nextId: Int = 0

    override fun incomesChanges(): Observable<List<Income>> = updateRelay

    override fun getAllIncomes(): Single<List<Income>> = Single.fromCallable { incomesMap.values.toList() }

    override fun getIncome(id: Int): Maybe<Income> = Maybe.fromCallable { incomesMap[id] }

    override fun put(income: Income): Single<Income> = Single.fromCallable {
        // A null id takes the next counter value, so the first new income gets 1; a set id
        // replaces that entry.
        val newIncome = if (income.id == null) {
            nextId += 1
            income.copy(id = nextId)
        } else income
        incomesMap[newIncome.id!!] = newIncome
        newIncome
    }.doOnSuccess { pushUpdates() }

    override fun delete(income: Income): Completable = Completable.fromAction {
        // Removing an absent id still completes and pushes a snapshot.
        incomesMap.remove(income.id)
    }.doOnComplete { pushUpdates() }

    private fun pushUpdates() {
        updateRelay.accept(incomesMap.values.toList())
    }
}
