/*
 * Shows a three-plan subscription screen, loads the plans' prices through Google Play Billing and
 * either starts a purchase or restores an existing one. Every onResume builds a new BillingClient,
 * connects it and queries subscription details for three product IDs. The result fills the price
 * labels and is kept in skuDetailsList for the Continue button. Checking a plan's radio button,
 * directly or by tapping its card, swaps the card backgrounds, and Continue launches the billing
 * flow for the checked plan. Purchases reach onPurchasesUpdated and restores go through
 * queryPurchase; both pass purchases to handlePurchase and close the screen, and onStop ends the
 * connection.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.iap

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityIapBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

/**
 * Acts as its own purchase listener and click listener: the three plan cards and Continue share
 * onClick, while close, skip and restore use their own lambdas.
 */
class IapActivity : AppCompatActivity(), PurchasesUpdatedListener, View.OnClickListener {

    lateinit var binding: ActivityIapBinding
    lateinit var billingClient: BillingClient
    /**
     * Assigned only when a details query returns a non-null list, so onClick checks isInitialized
     * before indexing into it.
     */
    lateinit var skuDetailsList: List<SkuDetails>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnContinue.setOnClickListener(this)
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.clYear.setOnClickListener(this)
        binding.cl3Months.setOnClickListener(this)
        binding.clMonth.setOnClickListener(this)

        // Exactly one card shows the selected background; each branch resets the other two, so a
        // new plan must be reset in every branch.
        binding.lnRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rbYear -> {
                    binding.clYear.background = getBackGround(true)
                    binding.clMonth.background = getBackGround(false)
                    binding.cl3Months.background = getBackGround(false)
                }

                R.id.rb3Months -> {
                    binding.cl3Months.background = getBackGround(true)
                    binding.clYear.background = getBackGround(false)
                    binding.clMonth.background = getBackGround(false)
                }


                R.id.rbMonth -> {
                    binding.clMonth.background = getBackGround(true)
                    binding.clYear.background = getBackGround(false)
                    binding.cl3Months.background = getBackGround(false)
                }
            }
        }

        binding.tvRestore.setOnClickListener {
            queryPurchase()
        }

        binding.tvSkip.setOnClickListener {
            finish()
        }

        // Checking this button fires the listener above, so the year card starts highlighted and
        // is the default plan.
        binding.rbYear.isChecked = true

    }

    /**
     * Restores by opening a connection and listing owned subscriptions; any PURCHASED entry sets
     * Common.isBought, and the UI work is posted through runOnUiThread.
     */
    fun queryPurchase() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val purchasesList = mutableListOf<Purchase>()

                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
                    if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                        Common.isBought = true
                    }
                    purchasesList.addAll(purchases)

                    this@IapActivity.runOnUiThread {
                        // Common.isBought is also set by onPurchasesUpdated, so once it is true
                        // this branch runs even when this query found nothing PURCHASED.
                        if (Common.isBought) {
                            Toast.makeText(this@IapActivity, getString(R.string.you_have_restored), Toast.LENGTH_LONG).show()
                            // Every returned purchase goes to handlePurchase, which acts only on
                            // PURCHASED entries that are not yet acknowledged.
                            purchasesList.forEach {
                                handlePurchase(it)
                            }
                            finish()
                        } else {
                            Toast.makeText(this@IapActivity, getString(R.string.you_have_no_subscription), Toast.LENGTH_LONG).show()
                        }
                    }

                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("Splash", "ServiceDisconnected")
            }
        })
    }

    /**
     * true gives the selected ripple background, false the plain one.
     */
    private fun getBackGround(check: Boolean): Drawable? {
        return if (check)
            ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_bg_purchase_selected, null)
        else
            ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_bg_purchase, null)
    }

    /**
     * The client is built here because onStop ends its connection, so each return to the screen
     * creates a new client and loads prices again.
     */
    override fun onResume() {
        super.onResume()
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        querySkuDetails()
    }


    /**
     * On an OK setup, asks for SUBS details for the quarterly, monthly and yearly IDs from string
     * resources; a failed setup or a disconnect puts Error in all three price labels.
     */
    fun querySkuDetails() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    var skuList = mutableListOf<String>().apply {
                        add(getString(R.string.premium_quarterly_id))
                        add(getString(R.string.premium_monthly_id))
                        add(getString(R.string.premium_yearly_id))
                    }
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                    // displayPrice runs before the list is stored, and a null result leaves
                    // skuDetailsList as it was, so Continue can still use a list from an earlier
                    // query.
                    billingClient.querySkuDetailsAsync(params.build()) { result, details ->
                        displayPrice(details)
                        if (details != null) {
                            skuDetailsList = details
                        }
                    }
                }else{
                    displayPrice(null)
                }
            }


            override fun onBillingServiceDisconnected() {
                displayPrice(null)
            }
        })
    }

    override fun onStop() {
        super.onStop()

        // Covers onStop running before onResume has built the client.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    // Entries are read in request order: quarterly, monthly, yearly.
    fun displayPrice(skuDetailsList: List<SkuDetails>?) {

        // Null and empty lists are handled alike, with Error in every label; the labels are
        // written through runOnUiThread because the callers are billing callbacks.
        if (skuDetailsList.isNullOrEmpty()) {
            runOnUiThread {
                binding.tv3MonthsPrice.text = "Error"
                binding.tvMonthPrice.text = "Error"
                binding.tvYearPrice.text = "Error"
            }
        } else {
            runOnUiThread {
                binding.tv3MonthsPrice.text = skuDetailsList?.get(0)?.price.toString()
                binding.tvMonthPrice.text = skuDetailsList?.get(1)?.price.toString()
                binding.tvYearPrice.text =
                    skuDetailsList?.get(2)?.price.toString()

            }
        }

    }


    /**
     * The billing client calls this after a purchase flow. Only an OK result holding at least one
     * PURCHASED entry counts; other outcomes leave the screen open with no message.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null &&
            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ) {
            Toast.makeText(this, getString(R.string.you_have_purchased), Toast.LENGTH_LONG).show()
            purchases.forEach {
                handlePurchase(it)
            }

            logEvent(this, "purchase_success")
            Common.isBought = true
            Common.disableAdmob(this)

            finish()
        }
    }

    /**
     * Acknowledges with an empty callback, so the result is never checked; pending or already
     * acknowledged purchases are skipped.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            ) { }
        }
    }


    /**
     * Card taps only check their radio button, and the checked-change listener in onCreate updates
     * the highlight.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.cl3Months -> {
                binding.rb3Months.isChecked = true
            }

            binding.clMonth -> {
                binding.rbMonth.isChecked = true
            }
            binding.clYear -> {
                binding.rbYear.isChecked = true
            }

            binding.btnContinue -> {
                logEvent(this, "btn_subscribe_now_click")

                // Stops here if prices never loaded, because the branches below index straight
                // into the list.
                if (!::skuDetailsList.isInitialized || skuDetailsList.isEmpty()) {
                    Toast.makeText(this, "Error", Toast.LENGTH_LONG).show()
                    return
                }

                // Year uses index 2, three months index 0 and month index 1, the same positions
                // that fill each price label; if no button is checked, nothing is launched.
                when (binding.lnRadioGroup.checkedRadioButtonId) {

                    R.id.rbYear -> {
                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[2])
                            .build()
                        billingClient.launchBillingFlow(this, flowParams)
                    }

                    R.id.rb3Months -> {
                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[0])
                            .build()
                        billingClient.launchBillingFlow(this, flowParams)
                    }


                    R.id.rbMonth -> {
                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[1])
                            .build()
                        billingClient.launchBillingFlow(this, flowParams)
                    }


                }
            }

        }
    }

}
