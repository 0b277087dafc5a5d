/*
 * Parses the text of a driver-license barcode into a DriverLicenseData. parseLicense finds the
 * data after an "ANSI" or "AAMVA" header and reads a six-character jurisdiction prefix. It splits
 * the rest into lines keyed by their first three characters and passes that map to private
 * getters, each of which extracts one field; several fall back to alternate element codes for
 * Colorado. DataElement supplies the keys and Jurisdiction the prefixes, both through toString.
 */
package com.prilelin.camera.imaging

import android.util.Log
import com.prilelin.camera.license.DriverLicenseData
import com.prilelin.common.util.DateFormats
import com.prilelin.common.format.StringsKt.normalizeName
import com.prilelin.common.format.StringsKt.toTitleCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object LicenseParser {

  /**
   * Returns null when no header sits near the start. Otherwise missing fields come back as empty
   * strings, except state, which can be null.
   */
  fun parseLicense(barcode: String): DriverLicenseData? {
    // skip the header together with the character after it
    var headerIndex = barcode.indexOf("ANSI") + 5
    // indexOf gives -1 when "ANSI" is absent, making headerIndex 4, so a value under 5 means not
    // found and a value over 43 means the header is too far in. For "@\n\nANSI 636020...", "ANSI"
    // is at 3 and the data starts at 8.
    if (headerIndex < 5 || headerIndex > 43) {
      // "AAMVA" is one character longer, so both the skip and the lower bound become 6.
      headerIndex = barcode.indexOf("AAMVA") + 6
      if (headerIndex < 6 || headerIndex > 43) {
        return null
      }
    }
    // Data stops at the first carriage return, unless that return lies at or before the data
    // start; in that case the rest of the string is taken.
    var end = barcode.indexOf('\r')
    if (end <= headerIndex) {
      end = barcode.length
    }
    val dataString = barcode.substring(headerIndex, end)

    // Throws StringIndexOutOfBoundsException if fewer than six characters follow the header.
    val jurisdiction = dataString.substring(0, 6)

    var all: String
    // the data elements follow the second "DL"
    var header2Index = dataString.indexOf("DL",
      dataString.indexOf("DL") + 1) + 2
    // With no second "DL", indexOf returns -1 and header2Index becomes 1, so only values above 1
    // mean a match. With zero or one "DL", the whole dataString is kept.
    all = if (header2Index > 1) {
      dataString.substring(header2Index)
    } else {
      dataString
    }
    val barcode = all

    val datas = barcode.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    val stringDataMap = HashMap<String, String>()

    for (string in datas) {
      // Lines of three characters or fewer are skipped. "DAQ123" is stored as key "DAQ" with value
      // "123", and a repeated key keeps its last value.
      if (string.length > 3) {
        stringDataMap[string.substring(0, 3)] = string.substring(3)
      }
    }

    // enumerate everything we got
    stringDataMap.keys.forEach { key -> Log.d("parse", key) }

    val nameParts     = splitName(jurisdiction, stringDataMap)
    val dob           = formatDateOfBirth(stringDataMap)
    val addressLine1  = getAddressLine1(jurisdiction, stringDataMap)
    val addressLine2  = getAddressLine2(stringDataMap)
    val state         = getState(jurisdiction, stringDataMap)
    val zip           = getPostalCode(jurisdiction, stringDataMap)
    val city          = getCity(jurisdiction, stringDataMap)
    val expirationDate = getLicenseNumber(stringDataMap)

    return DriverLicenseData(barcode, nameParts[0], nameParts[1], nameParts[2], addressLine1, addressLine2, dob, state,
      zip, city, null, expirationDate)
  }

  /**
   * Returns first, middle and family name at indices 0, 1 and 2. A full-name element is split on
   * commas if it has any, else on spaces. Colorado and Tennessee put the first name first and the
   * family name last; other jurisdictions put the family name first. Without a full-name element,
   * the separate name and suffix elements are read.
   */
  private fun splitName(state: String, fields: Map<String, String>): Array<String> {
    val names = arrayOf("", "", "")
    var suffix: String? = null

    val fullName = fields[DataElement.FullName.toString()]

    if (fullName != null) {
      val splitName = if (!fullName.contains(",")) " " else ","
      val fullnameParts = fullName.split(splitName.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      if (state == Jurisdiction.Colorado.toString() || state == Jurisdiction.Tennessee.toString()) {
        names[0] = fullnameParts[0]
        if (fullnameParts.size > 2) {
          // Middle tokens are joined with no separator: "JOHN,PAUL,LEE,SMITH" gives middle
          // "PAULLEE" and family "SMITH".
          for (i in 1..fullnameParts.size - 2) {
            names[1] += fullnameParts[i]
          }
          names[2] = fullnameParts[fullnameParts.size - 1]
          // A space in the last token splits off a suffix, so "SMITH JR" becomes family "SMITH"
          // and suffix "JR". The check endIndex > 0 ignores a leading space.
          val endIndex = names[2].indexOf(" ")
          if (endIndex > 0) {
            val lastName = names[2]
            names[2] = lastName.substring(0, endIndex)
            suffix = lastName.substring(endIndex + 1)
          }
        } else if (fullnameParts.size > 1) {
          names[2] = fullnameParts[1]
        }
      } else {
        // "SMITH,JOHN,PAUL" gives family "SMITH", first "JOHN" and middle "PAUL"; a single token
        // fills only the family name.
        names[2] = fullnameParts[0]
        if (fullnameParts.size > 1) {
          names[0] = fullnameParts[1]
          for (i in 2..fullnameParts.size - 1) {
            names[1] += fullnameParts[i]
          }
        }
      }
    } else {
      var firstname = fields[DataElement.FirstName.toString()]
      var middleName = fields[DataElement.MiddleName.toString()]
      var familyName = fields[DataElement.FamilyName.toString()]
      suffix = fields[DataElement.Suffix.toString()]

      names[0] = firstname ?: ""
      names[1] = middleName ?: ""
      names[2] = familyName ?: ""

      // When no first name is given, the combined first-and-middle element is used. Its first
      // token is the first name, and the remaining tokens form the middle name.
      if (names[0].isEmpty()) {
        val firstAmidle = fields[DataElement.FirstAndMiddle.toString()]
        if (firstAmidle != null) {
          val splitName = if (!firstAmidle.contains(" ")) "," else " "
          val firstAndMiddleParts = firstAmidle.split(splitName.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
          names[0] = firstAndMiddleParts[0]
          for (i in 1..firstAndMiddleParts.size - 1) {
            names[1] += firstAndMiddleParts[i]
          }
        }
      }
    }

    names[0] = normalizeName(names[0])
    names[1] = normalizeName(names[1])
    names[2] = normalizeName(names[2])
    // The suffix is appended after normalization, so normalizeName never sees it.
    if (suffix != null) {
      names[2] = names[2] + " " + suffix
    }
    return names
  }

  /**
   * Returns "" when the element is missing or neither pattern parses. A missing element makes both
   * parse calls throw, and both exceptions are caught.
   */
  private fun formatDateOfBirth(fields: HashMap<String, String>): String {
    val sdf = SimpleDateFormat("MMddyyyy")
    // Strict parsing makes a year-first value such as "19900131" fail here instead of rolling
    // month 19 over into a wrong date, so the yyyyMMdd fallback gets its turn.
    sdf.isLenient = false
    val yearFirstFormat = SimpleDateFormat("yyyyMMdd")
    val dobstring = fields[DataElement.DateOfBirth.toString()]
    var date: Date? = null
    try {
      date = sdf.parse(dobstring)
    } catch (e: Exception) {
      e.printStackTrace()
      try {
        date = yearFirstFormat.parse(dobstring)
      } catch (b: Exception) {
        b.printStackTrace()
      }

    }

    return if (date == null) "" else DateFormats.formatLocal(date, "yyyy-MM-dd")
  }

  /**
   * Only Colorado falls back to AddressLine1Alt. The value is title-cased, and "" replaces a
   * missing element or a null from toTitleCase.
   */
  private fun getAddressLine1(state: String, stringDataMap: Map<String, String>): String {
    var address = stringDataMap[DataElement.AddressLine1.toString()]
    if (address == null && state == Jurisdiction.Colorado.toString()) {
      address = stringDataMap[DataElement.AddressLine1Alt.toString()]
    }
    return if (address == null) "" else (toTitleCase(address) ?: "")
  }

  private fun getAddressLine2(stringDataMap: Map<String, String>): String {
    val addressLine2 = stringDataMap[DataElement.AddressLine2.toString()]

    return (addressLine2?.let { toTitleCase(it) } ?: "")
  }

  private fun getCity(state: String, stringDataMap: Map<String, String>): String {
    var city = stringDataMap[DataElement.City.toString()]
    if (city == null && state == Jurisdiction.Colorado.toString()) {
      city = stringDataMap[DataElement.CityAlt.toString()]
    }
    return if (city == null) "" else (toTitleCase(city) ?: "")
  }

  /**
   * Unlike the other getters, this returns null instead of "" when the element is missing, and it
   * applies no title-casing.
   */
  private fun getState(state: String, stringDataMap: Map<String, String>): String? {
    var stateCode = stringDataMap[DataElement.State.toString()]
    if (stateCode == null && state == Jurisdiction.Colorado.toString()) {
      stateCode = stringDataMap[DataElement.StateAlt.toString()]
    }
    return stateCode
  }

  private fun getPostalCode(state: String, stringDataMap: Map<String, String>): String {
    var postalCode = stringDataMap[DataElement.PostalCode.toString()]
    if (postalCode == null && state == Jurisdiction.Colorado.toString()) {
      postalCode = stringDataMap[DataElement.PostalCodeAlt.toString()]
    }
    // Keeps the first five characters, so "802021234" becomes "80202"; a value shorter than five
    // characters gives "".
    return if (postalCode == null || postalCode.length < 5) "" else postalCode.substring(0, 5)
  }

  private fun getLicenseNumber(stringDataMap: Map<String, String>): String {
    val licenseNumber = stringDataMap[DataElement.LicenseNumber.toString()]
    return licenseNumber ?: ""
  }

  /**
   * Each constant's toString is its six-digit code, which is compared with the prefix after the
   * header; only Colorado and Tennessee are checked in this object.
   */
  enum class Jurisdiction constructor(private val jurisdictionName: String) {

    None("000000"),
    Alabama("636033"),
    Alaska("636059"),
    AmericanSamoa("604427"),
    Arizona("636026"),
    Arkansas("636021"),
    BritishColumbia("636028"),
    California("636014"),
    Coahuila("636056"),
    Colorado("636020"),
    Connecticut("636006"),
    Delaware("636011"),
    DistrictOfColumbia("636043"),
    Florida("636010"),
    Georgia("636055"),
    Guam("636019"),
    Hawaii("636047"),
    Hidalgo("636057"),
    Idaho("636050"),
    Illinois("636035"),
    Indiana("636037"),
    Iowa("636018"),
    Kansas("636022"),
    Kentucky("636046"),
    Louisiana("636007"),
    Maine("636041"),
    Manitoba("636048"),
    Maryland("636003"),
    Massachusetts("636002"),
    Michigan("636032"),
    Minnesota("636038"),
    Mississippi("636051"),
    Missouri("636030"),
    Montana("636008"),
    Nebraska("636054"),
    Nevada("636049"),
    NewBrunswick("636017"),
    Newfoundland("636016"),
    NewHampshire("636039"),
    NewJersey("636036"),
    NewMexico("636009"),
    NewYork("636001"),
    NorthCarolina("636004"),
    NorthDakota("636034"),
    NovaScotia("636013"),
    Ohio("636023"),
    Oklahoma("636058"),
    Ontario("636012"),
    Oregon("636029"),
    Pennsylvania("636025"),
    PrinceEdwardIsland("604426"),
    Quebec("604428"),
    RhodeIsland("636052"),
    Saskatchewan("636044"),
    SouthCarolina("636005"),
    SouthDakota("636042"),
    StateDeptUSA("636027"),
    Tennessee("636053"),
    Texas("636015"),
    USVirginIslands("636062"),
    Utah("636040"),
    Vermont("636024"),
    Virginia("636000"),
    Washington("636045"),
    WestVirginia("636061"),
    Wisconsin("636031"),
    Wyoming("636060"),
    Yukon("604429");

    override fun toString() = jurisdictionName
  }

  /**
   * Each constant's toString is the three-letter prefix used as a key in the field map.
   * AddressLine1Alt, CityAlt, StateAlt and PostalCodeAlt are read only as Colorado fallbacks.
   */
  enum class DataElement constructor(private val classifierName: String) {
    AddressLine1("DAG"),
    AddressLine2("DAH"),
    City("DAI"),
    CityAlt("DAN"), // for Colorado
    State("DAJ"),
    StateAlt("DAO"),  // for Colorado
    PostalCode("DAK"),
    PostalCodeAlt("DAP"),  // for Colorado
    CountryIdentification("DCG"),
    LicenseNumber("DAQ"),
    Class("DCA"),
    Restrictions("DCB"),
    Endorsements("DCD"),
    DocumentDiscriminator("DCF"),
    VehicleCode("DCH"),
    ExpirationDate("DBA"),
    DateOfBirth("DBB"),
    Sex("DBC"),
    IssueDate("DBD"),
    Height("DAU"),
    Weight("DCE"),
    EyeColor("DAY"),
    FullName("DAA"),
    FirstName("DAC"),
    MiddleName("DAD"),
    FamilyName("DCS"),
    FirstAndMiddle("DCT"),
    Suffix("DAE"),
    AddressLine1Alt("DAL"),
    AddressLine2Alt("DAM");

    override fun toString() = classifierName
  }
}
