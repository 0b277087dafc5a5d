/*
 * Wraps MyCarsOptionRepository and turns an absent result from fetch or fetchByIds into
 * MyCars.empty(). The id list is spread into the data source's varargs call.
 */
package com.prilelin.repos.mycars

import arrow.core.Option
import arrow.core.getOrElse
import com.prilelin.graphql.type.SavedListType
import io.reactivex.Single
import javax.inject.Inject

class MyCarsRepo @Inject constructor(private val dataSource: MyCarsOptionRepository): MyCarsRepository {

    override fun fetch(): Single<MyCars> = loadMyCars()

    override fun fetchByIds(listType: SavedListType, myCarsIds: List<String>): Single<MyCars> =
            dataSource.fetchByIds(listType, *myCarsIds.toTypedArray()).map { toMyCars(it) }

    private fun loadMyCars(): Single<MyCars> = dataSource.fetch().map { toMyCars(it) }

    private fun toMyCars(myCarsOption: Option<MyCars>): MyCars = myCarsOption.getOrElse { MyCars.empty() }
}
