/*
 * Adds Context extensions for the system LocationManager and a Play services fused location
 * client; each read runs its lookup again.
 */
@file:JvmName("LocationUtils")

package com.prilelin.util

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

val Context.locationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

val Context.fusedLocationClient: FusedLocationProviderClient get() = LocationServices.getFusedLocationProviderClient(this)
