/*
 * Lists SkuDetails products as cards showing the title with the price and the description, and
 * starts a purchase when a card's buy button is pressed. The click handler puts the clicked SKU
 * into a d.a.a.a.f_2 object and checks it against flags on MainActivity.billingClient. It then
 * builds a Bundle of extras, submits a task through billingClient.e and waits up to 5000 ms for a
 * result Bundle. Argument errors throw IllegalArgumentException. Every other failure passes a
 * result object to billingClient.d_4.b.a_4.e and returns, so callers see outcomes there rather
 * than as exceptions. On success, ProxyBillingActivity is started with the "BUY_INTENT" from the
 * result.
 */
package app.bets

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.norvalin.hypertipsbetting.MainActivity
import com.norvalin.hypertipsbetting.R
import d.a.a.a.i0
import d.a.a.a.j0
import d.a.a.a.t
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

class ProductAdapter(val context: Context, val skus: List<SkuDetails>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return skus.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as ProductViewHolder
        val skuDetails = skus[position]
        // The holder is its own click listener, and it looks up the SKU by adapter position when
        // clicked, so binding does not capture the item.
        vHolder.buyButton.setOnClickListener(vHolder)
        // optString returns an empty string for a missing key. A product without a title therefore
        // shows as " - " followed by the price.
        val skuName = skuDetails.b.optString("title") + " - " + skuDetails.b.optString("price")
        val skuDesc = skuDetails.b.optString("description")
        vHolder.titleText.setText(skuName)
        vHolder.descriptionText.setText(skuDesc)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ProductViewHolder(LayoutInflater.from(context), parent)
    }

    inner class ProductViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.product_item, parent, false)), View.OnClickListener {
        override fun onClick(v: View?) {
            // The position is read at click time, so the SKU matches what the row shows now, not
            // what it showed when it was bound.
            val pos = adapterPosition
            val skuDetails = skus[pos]

            // The request list is built from the clicked SKU, and every check and extra below
            // reads from this list.
            val paramsList = java.util.ArrayList<SkuDetails>()
            paramsList.add(skuDetails)
            if (paramsList.isEmpty()) {
                throw IllegalArgumentException("SkuDetails must be provided.")
            }
            // A null entry stops the whole request with an exception before anything is sent.
            for (params in paramsList) {
                if (params == null) {
                    throw IllegalArgumentException("SKU cannot be null.")
                }
            }

            // With more than one SKU, every item must match the first item's b() value and its c()
            // value, unless either side's b() is "play_pass_subs". Example: a first item with b()
            // "subs" and a second with b() "inapp" throws "SKUs should have the same type."
            if (paramsList.size > 1) {
                val extraSkuDetails: SkuDetails = paramsList[0]
                val inputSkuType = extraSkuDetails.b()
                for (i in paramsList.indices) {
                    val skuDetail = paramsList[i]
                    if (inputSkuType != "play_pass_subs" && skuDetail.b() != "play_pass_subs" && inputSkuType != skuDetail.b()) {
                        throw IllegalArgumentException(
                            "SKUs should have the same type."
                        )
                    }
                }
                val ExstraSkuPackageName: String = extraSkuDetails.c()
                for (i in paramsList.indices) {
                    val skuDetail = paramsList[i]
                    if (inputSkuType != "play_pass_subs"
                        && skuDetail.b() != "play_pass_subs"
                        && !ExstraSkuPackageName.equals(skuDetail.c())
                    ) {
                        throw IllegalArgumentException(
                            "All SKUs must have the same package name."
                        )
                    }
                }
            }

            // Only `a` depends on the input: it is true when the first SKU's c() is non-empty. The
            // other fields get fixed empty values, and the checks and Bundle keys below read them.
            val accountIdentifiers = d.a.a.a.f_2()
            accountIdentifiers.a = !paramsList[0].c().isEmpty()
            accountIdentifiers.b = null
            accountIdentifiers.e = null
            accountIdentifiers.c = null
            accountIdentifiers.d = null
            accountIdentifiers.f = 0
            accountIdentifiers.g = paramsList
            accountIdentifiers.h = false

            // The `!!` throws if MainActivity.billingClient is null, and the cast throws if it
            // holds any type other than d.a.a.a.d_2.
            val billingClient = MainActivity.billingClient!! as d.a.a.a.d_2
            // The context must be an Activity, because its intent is read for "PROXY_PACKAGE" and
            // it starts ProxyBillingActivity.
            val activity = context as Activity

            // When billingClient.a() is false, the only effect is passing t.m to the report call;
            // no task is submitted.
            if (!billingClient.a()) {
                billingClient.d_4.b.a_4.e(t.m, null)
            } else {
                // The first SKU becomes extraSkuDetails. Its b() value is the item type used by
                // the checks, the log line and the task builders.
                val mSkus = ArrayList<SkuDetails>()
                mSkus.addAll(accountIdentifiers.g)
                val extraSkuDetails: SkuDetails = mSkus.get(0) as SkuDetails
                val skuType = extraSkuDetails.b()
                val billingFlowInProcess: Future<*>
                // Each check pairs a property of the request with a flag on the client, and the
                // first one that fails logs its message, reports its own t constant and ends the
                // click. Example: with skuType "subs" and h false, t.o is reported even if later
                // checks would fail too.
                if (skuType == "subs" && !billingClient.h) {
                    d.b.b.c.i.h.a.b("BillingClient", "Current client doesn't support subscriptions.")
                    billingClient.d_4.b.a_4.e(t.o, null)
                } else if (accountIdentifiers.c != null && !billingClient.i) {
                    d.b.b.c.i.h.a.b(
                        "BillingClient",
                        "Current client doesn't support subscriptions update."
                    )
                    billingClient.d_4.b.a_4.e(t.p, null)
                } else if ((accountIdentifiers.h || accountIdentifiers.b != null || accountIdentifiers.e != null || accountIdentifiers.f != 0 || accountIdentifiers.a) && !billingClient.k) {
                    d.b.b.c.i.h.a.b(
                        "BillingClient",
                        "Current client doesn't support extra params for buy intent."
                    )
                    billingClient.d_4.b.a_4.e(t.g, null)
                } else if (mSkus.size > 1 && !billingClient.p) {
                    d.b.b.c.i.h.a.b(
                        "BillingClient",
                        "Current client doesn't support multi-item purchases."
                    )
                    billingClient.d_4.b.a_4.e(t.q, null)
                } else {
                    // Joins the toString of each SKU with ", " for logging and the timeout
                    // messages; two items give "first, second".
                    var sku = ""
                    run {
                        var i = 0
                        while (i < mSkus.size) {
                            sku = sku.toString() + mSkus.get(i).toString()
                            if (i < mSkus.size - 1) {
                                sku = sku.toString() + ", "
                            }
                            i++
                        }
                    }
                    val length1 = sku.toString().length
                    val length2 = skuType.length
                    // The StringBuilder capacity is only an initial size hint; the builder grows
                    // as needed, so a low estimate affects only allocation.
                    d.b.b.c.i.h.a.a(
                        "BillingClient",
                        d.a.b.a.a.i(
                            StringBuilder(length1 + 41 + length2),
                            "Constructing buy intent for ",
                            sku,
                            ", item type: ",
                            skuType
                        )
                    )
                    // The task is built one of three ways. When k is set, i0 receives the full
                    // extras Bundle. Otherwise, j0 is used when c is non-null, and d.a.a.a.k in
                    // all other cases. All three are submitted through billingClient.e with 5000L
                    // and null.
                    if (billingClient.k) {
                        val subscriptionUpdate = billingClient.l
                        val enablePendingPurchases = billingClient.q
                        val packageName = billingClient.b
                        // Optional keys are added only when their value is present;
                        // TextUtils.isEmpty treats null and "" alike.
                        val extraParams1 = Bundle()
                        extraParams1.putString("playBillingLibraryVersion", packageName)
                        // An f of 0 means the Bundle gets no "prorationMode" key at all.
                        if (accountIdentifiers.f != 0) {
                            extraParams1.putInt("prorationMode", accountIdentifiers.f)
                        }
                        if (!TextUtils.isEmpty(accountIdentifiers.b)) {
                            extraParams1.putString("accountId", accountIdentifiers.b)
                        }
                        if (!TextUtils.isEmpty(accountIdentifiers.e)) {
                            extraParams1.putString("obfuscatedProfileId", accountIdentifiers.e)
                        }
                        if (accountIdentifiers.h) {
                            extraParams1.putBoolean("vr", true)
                        }
                        if (!TextUtils.isEmpty(accountIdentifiers.c)) {
                            extraParams1.putStringArrayList(
                                "skusToReplace",
                                ArrayList(
                                    Arrays.asList(
                                        *arrayOf<String?>(
                                            accountIdentifiers.c
                                        )
                                    )
                                )
                            )
                        }
                        if (!TextUtils.isEmpty(accountIdentifiers.d)) {
                            extraParams1.putString(
                                "oldSkuPurchaseToken",
                                accountIdentifiers.d
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams1.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams1.putString("paymentsPurchaseParams", null)
                        }
                        // "enablePendingPurchases" is added only when both l and q are true on the
                        // client.
                        if (subscriptionUpdate && enablePendingPurchases) {
                            extraParams1.putBoolean("enablePendingPurchases", true)
                        }
                        // offerIdTokens, offerIds and offerTypes get one entry per SKU, empty or
                        // zero included, so their indices line up with mSkus. skuDetailsTokens
                        // keeps only non-empty tokens, so its indices may not line up. Example:
                        // two SKUs where only the second has offer_id "x" give offerIds ["", "x"]
                        // and set hasOfferId.
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val offerIds = ArrayList<String>()
                        val offerTypes = ArrayList<Int>()
                        var hasOfferIdToken = false
                        var hasOfferId = false
                        var hasOfferType = false
                        for (i in 0 until mSkus.size) {
                            val skuDetail = mSkus.get(i) as SkuDetails
                            if (!skuDetail.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(skuDetail.b.optString("skuDetailsToken"))
                            }
                            var offerIdToken = ""
                            // If skuDetail.a does not parse as JSON, the token stays empty and
                            // that SKU simply adds "" to the list.
                            try {
                                offerIdToken = JSONObject(skuDetail.a).optString("offer_id_token")
                            } catch (e: JSONException) {
                                // unparsable details carry no offer id token
                            }
                            val offerId = skuDetail.b.optString("offer_id")
                            // optInt returns 0 for a missing key, and 0 counts as no offer type.
                            val offerType = skuDetail.b.optInt("offer_type")
                            offerIdTokens.add(offerIdToken)
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                            offerIds.add(offerId)
                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                            offerTypes.add(offerType)
                            hasOfferType = hasOfferType or (offerType != 0)
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams1.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        // Offer id tokens need client flag n. Without it, t.h is reported and the
                        // click returns before any task is submitted.
                        if (hasOfferIdToken) {
                            if (!billingClient.n) {
                                billingClient.d_4.b.a_4.e(t.h, null)
                                return
                            }
                            extraParams1.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (hasOfferId) {
                            extraParams1.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                        }
                        if (hasOfferType) {
                            extraParams1.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                        }
                        // hasSkuPackageName is read again when choosing the integer passed to i0.
                        var hasSkuPackageName = false
                        if (!TextUtils.isEmpty(extraSkuDetails.c())) {
                            extraParams1.putString("skuPackageName", extraSkuDetails.c())
                            hasSkuPackageName = true
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams1.putString("accountName", null)
                        }
                        // The first SKU travels separately as extraSkuDetails, so only items from
                        // index 1 on go into "additionalSkus" and "additionalSkuTypes", kept in
                        // matching order.
                        if (mSkus.size > 1) {
                            val skusToAddList =
                                ArrayList<String>(mSkus.size - 1)
                            val skusToAddTypeList =
                                ArrayList<String>(mSkus.size - 1)
                            for (i in 1 until mSkus.size) {
                                skusToAddList.add(mSkus.get(i).a())
                                skusToAddTypeList.add(mSkus.get(i).b())
                            }
                            extraParams1.putStringArrayList("additionalSkus", skusToAddList)
                            extraParams1.putStringArrayList("additionalSkuTypes", skusToAddTypeList)
                        }
                        // A non-empty "PROXY_PACKAGE" extra on the launching Activity's intent is
                        // copied into the Bundle with that package's installed versionName. If the
                        // package is not installed, "package not found" is recorded instead of
                        // failing.
                        if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                            val proxyPackageName =
                                activity.intent.getStringExtra("PROXY_PACKAGE")
                            extraParams1.putString("proxyPackage", proxyPackageName)
                            try {
                                val packageInfo =
                                    billingClient.e.packageManager.getPackageInfo(
                                        proxyPackageName,
                                        0
                                    )
                                extraParams1.putString(
                                    "proxyPackageVersion",
                                    packageInfo.versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                extraParams1.putString("proxyPackageVersion", "package not found")
                            }
                        }

                        val response: Int
                        // Priority order: o together with a package name gives 15, else l gives 9,
                        // else h gives 7, else 6. The value goes to i0 as its second argument.
                        if (billingClient.o && hasSkuPackageName) response =
                            15 else if (subscriptionUpdate) response =
                            9 else if (accountIdentifiers.h) response =
                            7 else response = 6
                        billingFlowInProcess = billingClient.e(
                            i0(
                                billingClient,
                                response,
                                extraSkuDetails,
                                skuType,
                                accountIdentifiers,
                                extraParams1
                            ), 5000L, null
                        )
                    } else if (accountIdentifiers.c != null) {
                        billingFlowInProcess =
                            billingClient.e(j0(billingClient, accountIdentifiers, extraSkuDetails), 5000L, null)
                    } else {
                        billingFlowInProcess =
                            billingClient.e(d.a.a.a.k(billingClient, extraSkuDetails, skuType), 5000L, null)
                    }
                    // get waits at most 5000 ms. A timeout or a cancelled task reports t.n, and
                    // any other exception, including a failed `as Bundle` cast, reports t.m. The
                    // specific catches must stay above the general Exception catch, or they would
                    // never be reached.
                    try {
                        val buyIntentBundle =
                            billingFlowInProcess.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                        val responseCode: Int = d.b.b.c.i.h.a.d(buyIntentBundle, "BillingClient")
                        d.b.b.c.i.h.a.e(buyIntentBundle, "BillingClient")
                        // A non-zero value from d.b.b.c.i.h.a.d is logged and reported through a
                        // new g_2 whose `a` holds that code, and the click ends there.
                        if (responseCode != 0) {
                            d.b.b.c.i.h.a.b(
                                "BillingClient",
                                StringBuilder(52).append("Unable to buy item, Error response code: ")
                                    .append(responseCode).toString()
                            )
                            val result = d.a.a.a.g_2()
                            result.a = responseCode
                            billingClient.d_4.b.a_4.e(result, null)
                            return
                        }
                        // On success, the PendingIntent under "BUY_INTENT" is passed on to
                        // ProxyBillingActivity; this path makes no report call.
                        val intent = Intent(
                            activity,
                            ProxyBillingActivity::class.java
                        )
                        intent.putExtra(
                            "BUY_INTENT",
                            buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT")
                        )
                        activity.startActivity(intent)
                    } catch (e: TimeoutException) {
                        val length = sku.toString().length
                        d.b.b.c.i.h.a.b(
                            "BillingClient",
                            StringBuilder(length + 68)
                                .append("Time out while launching billing flow: ; for sku: ")
                                .append(sku).append("; try to reconnect")
                                .toString()
                        )
                        billingClient.d_4.b.a_4.e(t.n, null)
                        return
                    } catch (e: CancellationException) {
                        val length = sku.toString().length
                        d.b.b.c.i.h.a.b(
                            "BillingClient",
                            StringBuilder(length + 68)
                                .append("Time out while launching billing flow: ; for sku: ")
                                .append(sku).append("; try to reconnect")
                                .toString()
                        )
                        billingClient.d_4.b.a_4.e(t.n, null)
                        return
                    } catch (e: Exception) {
                        val length = sku.toString().length
                        d.b.b.c.i.h.a.b(
                            "BillingClient",
                            StringBuilder(length + 69)
                                .append("Exception while launching billing flow: ; for sku: ")
                                .append(sku).append("; try to reconnect")
                                .toString()
                        )
                        billingClient.d_4.b.a_4.e(t.m, null)
                        return
                    }
                    val launchBillingFlowResult: d.a.a.a.g_2 = t.l
                }
            }

        }

        /**
         * The card's views are looked up once, when the holder is created, and reused on every
         * bind.
         */
        val titleText: TextView = itemView.findViewById(R.id.sku_title)
        val descriptionText: TextView = itemView.findViewById(R.id.description_)
        val buyButton: Button = itemView.findViewById(R.id.buy_now)

    }
}
