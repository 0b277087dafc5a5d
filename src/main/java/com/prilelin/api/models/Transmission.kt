package com.prilelin.api.models

/** A vehicle's transmission; the constant names are the strings that VehicleCategories stores and the API sends. */
enum class Transmission { Automatic, Manual }
