/*
 * Fetches refinance data over GraphQL through Apollo and converts the generated query and mutation
 * types into the app's domain models, wrapping every outcome in a Response whose error side is a
 * PrequalException. All four methods follow one pipeline: Rx2Apollo turns the call into an
 * Observable, a map or flatMapSingle builds a success or error Response, singleOrError narrows it
 * to a Single, onErrorReturn turns any thrown error into an Unknown error, and the work is
 * subscribed on ioScheduler and observed on mainScheduler. The three queries only translate the
 * response. createRefi also branches on the returned purchase status and, when qualified, combines
 * the refinance loaded from refiRepo with the vehicle loaded from vehicleRepo. No state is kept
 * between calls beyond the injected collaborators.
 */
package com.prilelin.features.prequal.data.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.rx2.Rx2Apollo
import com.prilelin.api.models.BreakPoint
import com.prilelin.api.models.CashBackOptions
import com.prilelin.api.models.Fee
import com.prilelin.api.models.LoanDetails
import com.prilelin.api.models.Product
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.Tradeline
import com.prilelin.api.models.Vehicle
import com.prilelin.common.util.DateUtils
import com.prilelin.features.prequal.data.api.models.CreateRefiRequest
import com.prilelin.features.prequal.data.api.models.CreateRefiResponse
import com.prilelin.features.prequal.data.api.models.GetRefiOptionsResponse
import com.prilelin.features.prequal.data.api.models.GetRefiProductsResponse
import com.prilelin.features.prequal.data.api.models.GetRefiTradelinesResponse
import com.prilelin.features.prequal.data.api.models.PrequalException
import com.prilelin.features.prequal.data.api.models.VehicleStub
import com.prilelin.features.refi.data.RefinanceRepo
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo
import com.prilelin.mvi.base.Response
import com.prilelin.mvi.base.ResponseFactory
import com.prilelin.refi.CreateRefiMutation
import com.prilelin.refi.ErrorMessages
import com.prilelin.refi.GetRefiOptionsQuery
import com.prilelin.refi.GetRefiProductsQuery
import com.prilelin.refi.RefiTradelinesQuery
import com.prilelin.graphql.type.PurchaseStatus
import com.prilelin.repos.vehicle2.VehicleRepo
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Implementation of [PrequalRefiRepo] using the [ApolloClient] */
internal class PrequalRefiApiRepo @Inject constructor(
        private val apolloClient: ApolloClient,
        private val vehicleRepo: VehicleRepo,
        @StatelessRefiRepo private val refiRepo: RefinanceRepo,
        private val ioScheduler: Scheduler,
        private val mainScheduler: Scheduler
) : PrequalRefiRepo {

  /**
   * Loads the open tradelines and the vehicle of a refi. The id is sent as a string and the
   * returned id is parsed back to Int. Null data or a null refi yields an error built from the
   * response. A null field hit by !! or a bad number parse throws inside map, and onErrorReturn
   * turns it into the generic Unknown error. singleOrError also fails on zero or multiple
   * emissions, so the Single always completes with a Response instead of an error signal. Work
   * runs on ioScheduler and the result is delivered on mainScheduler.
   */
  override fun getRefiTradelines(
      refiId: Int
  ): Single<Response<GetRefiTradelinesResponse, PrequalException>> =
      Rx2Apollo.from(apolloClient.query(RefiTradelinesQuery.builder()
          .setId(refiId.toString())
          .build()
      ))
          .map<Response<GetRefiTradelinesResponse, PrequalException>> { response: com.apollographql.apollo.api.Response<RefiTradelinesQuery.Data> ->
            response.data()?.let { data ->
              data.refi?.let { refi ->
                ResponseFactory.success(GetRefiTradelinesResponse(
                    id = refi.id.toInt(),
                    openTradelines = refi.openTradelines!!.map { opened ->
                      Tradeline(
                          tradelineIndex = opened.tradelineIndex!!,
                          institution = opened.institution!!,
                          monthlyPayment = opened.payment!!.toFloat(),
                          currentBalance = opened.balance!!.toFloat(),
                          startingBalance = opened.amount!!.toFloat(),
                          apr = opened.apr!!.toFloat(),
                          startDate = DateUtils.parseDateString(opened.originationDate)!!,
                          term = opened.term!!.toInt(),
                          monthsRemaining = opened.remaining!!.toInt()
                      )
                    },
                    vehicle = refi.vehicle.let { vehicle ->
                      VehicleStub(vehicle.id.toInt(), vehicle.year, vehicle.make!!, vehicle.model!!)
                    }
                ))
              }
            } ?:
                ResponseFactory.error(PrequalException.Unknown(ErrorMessages.messageFromResponse(response)))
          }
          .singleOrError()
          .onErrorReturn { _ ->
            ResponseFactory.error(PrequalException.Unknown("An Unknown error occurred"))
          }
          // Widen the error type to PrequalException
          .map { it as Response<GetRefiTradelinesResponse, PrequalException> }
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)

  /**
   * Loads the cash-back options, vehicle, current loan and fees of a refi and handles errors the
   * same way as getRefiTradelines. Besides the !! checks, the casts of loan.originationDate to
   * String and fee.amount to Double throw a ClassCastException if the field is null or of another
   * type. onErrorReturn catches that and returns the generic Unknown error, so one bad fee fails
   * the whole response. Each breakpoint keeps its server order, because map preserves the list
   * order.
   */
  override fun getRefiOptions(refiId: Int)
      : Single<Response<GetRefiOptionsResponse, PrequalException>> =
      Rx2Apollo.from(apolloClient.query(GetRefiOptionsQuery.builder()
          .setId(refiId.toString())
          .build()
      ))
          .map<Response<GetRefiOptionsResponse, PrequalException>> { response: com.apollographql.apollo.api.Response<GetRefiOptionsQuery.Data> ->
            response.data()?.let { data ->
              data.refi?.let { refi ->
                ResponseFactory.success(GetRefiOptionsResponse(
                    id = refi.id.toInt(),
                    cashBackOptions = refi.cashBackOptions!!.let { options ->
                      CashBackOptions(
                          min = options.min!!.toFloat(),
                          max = options.max!!.toFloat(),
                          step = options.step!!.toInt(),
                          breakpoints = options.breakpoints!!.map { point ->
                            BreakPoint(
                                interestRate = point.interestRate!!.toFloat(),
                                breakpoint = point.breakpoint!!.toFloat()
                            )
                          }
                      )
                    },
                    vehicle = refi.vehicle.let { vehicle ->
                      VehicleStub(vehicle.id.toInt(), vehicle.year, vehicle.make!!, vehicle.model!!)
                    },
                    currentLoan = refi.currentLoan!!.let { loan ->
                      LoanDetails(
                          monthlyPayment = loan.payment!!.toFloat(),
                          principleBalance = loan.balance!!.toFloat(),
                          loanTerm = loan.term!!,
                          originationDate = DateUtils.parseDateString(loan.originationDate as String)!!,
                          apr = loan.apr!!.toFloat()
                      )
                    },
                    fees = refi.fees!!.map { fee ->
                      Fee(
                          description = fee.description!!,
                          amount = fee.amount as Double,
                          helpTitle = fee.helpTitle!!,
                          helpContent = fee.helpContent!!
                      )
                    }
                ))
              }
            } ?:
                ResponseFactory.error(PrequalException.Unknown(ErrorMessages.messageFromResponse(response)))
          }
          .singleOrError()
          .onErrorReturn { _ ->
            ResponseFactory.error(PrequalException.Unknown("An Unknown error occurred"))
          }
          // Widen the error type to PrequalException
          .map { it as Response<GetRefiOptionsResponse, PrequalException> }
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)

  /**
   * Loads the products offered for a refi and their payment options. This generated query uses
   * accessor methods such as refi() and id(), and its builder uses id() rather than setId().
   * Product.Option.Status.valueOf throws IllegalArgumentException for any status name the enum
   * lacks. For example, a status string with no matching constant turns the entire result into the
   * generic Unknown error, not a partial product list. The monthlyPayment and totalCost casts to
   * Double fail in the same way.
   */
  override fun getRefiProducts(refiId: Int)
      : Single<Response<GetRefiProductsResponse, PrequalException>> =
      Rx2Apollo.from(apolloClient.query(GetRefiProductsQuery.builder()
          .id(refiId.toString())
          .build()
      ))
          .map<Response<GetRefiProductsResponse, PrequalException>> { response: com.apollographql.apollo.api.Response<GetRefiProductsQuery.Data> ->
            response.data()?.let { data ->
              data.refi()?.let { refi ->
                ResponseFactory.success(GetRefiProductsResponse(
                    id = refi.id().toInt(),
                    products = refi.products()!!.map { product ->
                      Product(
                          id = product.id(),
                          priority = product.priority()!!,
                          name = product.name(),
                          description = product.description(),
                          providerLogoUrl = product.providerLogoUrl()!!,
                          fullDetailsUrl = product.fullDetailsUrl()!!,
                          options = product.options()!!.map { option ->
                            Product.Option(
                                id = option.id().toInt(),
                                status = Product.Option.Status.valueOf(option.status()),
                                monthlyPayment = option.monthlyPayment() as Double,
                                totalCost = option.totalCost() as Double,
                                term = option.term(),
                                coverageDescription = option.coverageDescription()
                            )
                          },
                          recommendedOption = product.recommendedOption()!!
                      )
                    }
                ))
              }
            } ?:
                ResponseFactory.error(PrequalException.Unknown(ErrorMessages.messageFromResponse(response)))
          }
          .singleOrError()
          .onErrorReturn { _ ->
            ResponseFactory.error(PrequalException.Unknown("An Unknown error occurred"))
          }
          // Widen the error type to PrequalException
          .map { it as Response<GetRefiProductsResponse, PrequalException> }
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)

  /**
   * Creates a refi from the request and maps the server's decision to a result. If no response
   * arrives within 45 seconds, timeout signals a TimeoutException. Unlike the queries,
   * onErrorReturn here builds the Unknown message from the throwable through messageFromThrowable,
   * so timeouts and downstream failures carry their own text. flatMapSingle is used because the
   * QUALIFIED branch needs further asynchronous loads, while every other branch wraps a ready
   * value in Single.just.
   */
  override fun createRefi(request: CreateRefiRequest)
      : Single<Response<CreateRefiResponse, PrequalException>> =
      Rx2Apollo.from(apolloClient.mutate(CreateRefiMutation.newBuilder()
          .setInput(request.toCreateRefiInput())
          .build()
      ) as ApolloMutationCall<CreateRefiMutation.Data>)
          .timeout(45, TimeUnit.SECONDS)
          .flatMapSingle { response: com.apollographql.apollo.api.Response<CreateRefiMutation.Data> ->
            if (response.hasErrors()) {
              // Any GraphQL errors end the call here, even when the response also carries data, so
              // a partially successful mutation is never treated as a success.
              return@flatMapSingle Single.just<Response<CreateRefiResponse, PrequalException>>(
                  ResponseFactory.error(PrequalException.Unknown(ErrorMessages.messageFromResponse(response)))
              )
            }
            // Missing data, a null createRefi or a null refi all fall through to the elvis branch,
            // which builds the error message from the response itself.
            response.data()?.let { data ->
              data.createRefi?.refi?.let { refiModel ->
                when (refiModel.status) {
                  // A rejected purchase becomes the CreditRejected error rather than an Unknown
                  // error, so callers can tell a credit decision from a failed request.
                  PurchaseStatus.REJECTED ->
                    Single.just<Response<CreateRefiResponse, PrequalException>>(
                        ResponseFactory.error(PrequalException.CreditRejected)
                    )
                  // A pending status is reported as the FileNotFound error.
                  PurchaseStatus.PENDING ->
                    Single.just<Response<CreateRefiResponse, PrequalException>>(
                        ResponseFactory.error(PrequalException.FileNotFound)
                    )
                  // zipWith subscribes to both loads and emits once, only after the refinance and
                  // the vehicle have both arrived. vehicleRepo returns an RxJava 1 Observable, so
                  // RxJavaInterop converts it to RxJava 2 and singleOrError makes it fail if it
                  // emits no vehicle or more than one. Any failure in either load reaches
                  // onErrorReturn and becomes an Unknown error.
                  PurchaseStatus.QUALIFIED ->
                    refiRepo.fetch(refiModel.id.toInt()).zipWith(
                        RxJavaInterop.toV2Observable(vehicleRepo.getVehicle(refiModel.vehicle.id.toInt()))
                            .singleOrError(),
                        BiFunction<Refinance, Vehicle, Response<CreateRefiResponse, PrequalException>> { refi, vehicle ->
                          ResponseFactory.success(CreateRefiResponse(
                              refinance = refi,
                              vehicle = vehicle
                          ))
                        }
                    )
                  else ->
                    Single.just<Response<CreateRefiResponse, PrequalException>>(
                        ResponseFactory.error(PrequalException.Unknown("An Unknown error occurred"))
                    )
                }
              }
            } ?: Single.just<Response<CreateRefiResponse, PrequalException>>(
                ResponseFactory.error(PrequalException.Unknown(ErrorMessages.messageFromResponse(response)))
            )
          }
          .singleOrError()
          .onErrorReturn { err ->
            ResponseFactory.error(PrequalException.Unknown(ErrorMessages.messageFromThrowable(err)))
          }
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)

}
