/*
 * Lists the TV devices that discovery finds and lets the user pick one to connect to. Each
 * onResume clears castDeviceSet and registers this activity as the discovery listener through
 * CastManager. onDeviceAdded and onDeviceRemoved then change that set, and the adapter shows it
 * directly. A delayed check runs 5 seconds after onCreate, or 3 seconds after a retry. It replaces
 * the searching panel with either the list or the no-devices panel, depending on whether the set
 * is empty. When the adapter reports a successful connection, castMenuListener is set to true and
 * the screen closes.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArraySet
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.CastDeviceAdapter
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityDevicePickerBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError

class DevicePickerActivity : AppCompatActivity() , DiscoveryManagerListener {
    lateinit var binding: ActivityDevicePickerBinding
    /**
     * The adapter receives this same instance, so adds and removes here only need
     * notifyDataSetChanged to show on screen. ArraySet keeps one entry per equal device, so a
     * repeated onDeviceAdded for the same device adds no second row.
     */
    var castDeviceSet = ArraySet<ConnectableDevice>()
    private var adapter: CastDeviceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevicePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent(this, "searching_device_screen_2")
        Admob.showAdNative(
            this, Ads.NATIVE_ID.admobId, Ads.NATIVE_ID_2.admobId,
            Ads.NATIVE_ID_3.admobId, binding.flNative
        )

        binding.rcvDevices.setLayoutManager(LinearLayoutManager(this))
        // runOnUiThread makes the toast, the setValue call and finish run on the main thread,
        // whichever thread the adapter calls this callback from.
        adapter = CastDeviceAdapter({
            runOnUiThread {
                logEvent(this, "connect_TV_success_2")
                Toast.makeText(
                    this,
                    it.friendlyName + " " + getString(R.string.connected),
                    Toast.LENGTH_LONG
                ).show()
                CastManager.getInstance().castMenuListener.setValue(true)
                finish()
            }
        }, castDeviceSet)
        binding.rcvDevices.setAdapter(adapter)
        Glide.with(this).asGif()
            .load(R.drawable.gif_not_found).into(binding.ivNotFound)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Retry restarts discovery in the same order as onResume, shows the searching panel again,
        // and schedules a shorter 3-second version of the check below.
        binding.ivRetry.setOnClickListener {
            castDeviceSet.clear()
            CastManager.getInstance().setDiscoveryManager()
            CastManager.getInstance().setDiscoveryManagerListener(this)
            binding.clSearching.visible()
            binding.rcvDevices.gone()
            binding.clNoDevices.gone()
            handler?.postDelayed({
                if (castDeviceSet.isEmpty()) {
                    isEmpty = true
                    binding.clSearching.gone()
                    binding.rcvDevices.gone()
                    binding.tvTvFound.gone()
                    binding.clNoDevices.visible()
                } else {
                    binding.clSearching.gone()
                    binding.clNoDevices.gone()
                    binding.rcvDevices.visible()
                    binding.tvTvFound.visible()
                }
            }, 3000)
        }
        // Uses the main looper, so the delayed view changes run on the UI thread. onDestroy removes
        // every pending callback.
        handler = Handler(Looper.getMainLooper())
        // Initial check: if no device has arrived within 5 seconds, the no-devices panel is shown,
        // and otherwise the list and its header are shown. A device added later still switches to
        // the list through onDeviceAdded.
        handler?.postDelayed({
            if (castDeviceSet.isEmpty()) {
                isEmpty = true
                binding.clSearching.gone()
                binding.rcvDevices.gone()
                binding.tvTvFound.gone()
                binding.clNoDevices.visible()
            } else {
                binding.clSearching.gone()
                binding.clNoDevices.gone()
                binding.rcvDevices.visible()
                binding.tvTvFound.visible()
            }
        }, 5000)
    }

    /**
     * Asks the user to accept the request on the TV; pressing Yes only shows a toast naming the
     * device as connected.
     */
    private fun showDialogConfirm(connectableDevice: ConnectableDevice) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Connection request")
        builder.setMessage("Please confirm the connection request on Tv")
        builder.setPositiveButton(R.string.yes) { dialog, which ->
            Toast.makeText(
                this,
                connectableDevice.friendlyName + " " + getString(R.string.connected),
                Toast.LENGTH_LONG
            ).show()
        }
        builder.show()
    }

    /**
     * Clears the list and restarts discovery before super.onResume, so each return to the screen
     * rebuilds the list from fresh discovery events. The listener is set after
     * setDiscoveryManager, the same order the retry button uses.
     */
    override fun onResume() {
        castDeviceSet.clear()
        CastManager.getInstance().setDiscoveryManager()
        CastManager.getInstance().setDiscoveryManagerListener(this)
        super.onResume()
    }

    private var handler: Handler? = null
    private var isEmpty = false
    /**
     * Empties the list, which is rebuilt in onResume. A pending delayed check stays, so the empty
     * state still shows after a return with nothing found.
     */
    override fun onStop() {
        castDeviceSet.clear()
        adapter?.notifyDataSetChanged()
        super.onStop()
    }

    /** Drops pending delayed checks so they never touch views after the screen is destroyed. */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Called for each device that discovery finds. Both branches show the list, so a device that
     * arrives after the empty panel appeared replaces that panel. A null device changes the views
     * but adds nothing.
     */
    override fun onDeviceAdded(
        manager: DiscoveryManager?,
        device: ConnectableDevice?
    ) {
        if (isEmpty) {
            binding.clSearching.gone()
            binding.clNoDevices.gone()
            binding.rcvDevices.visible()
            binding.tvTvFound.visible()
        } else {
            binding.clSearching.gone()
            binding.clNoDevices.gone()
            binding.rcvDevices.visible()
            binding.tvTvFound.visible()
        }
        device?.let {
            castDeviceSet.add(device)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDeviceUpdated(
        manager: DiscoveryManager?,
        device: ConnectableDevice?
    ) {
    }

    override fun onDeviceRemoved(
        manager: DiscoveryManager?,
        device: ConnectableDevice?
    ) {
        // Removing a null or absent device leaves the set unchanged. The panels are not switched,
        // even if the set becomes empty.
        castDeviceSet.remove(device)
        adapter?.notifyDataSetChanged()
    }

    override fun onDiscoveryFailed(
        manager: DiscoveryManager?,
        error: ServiceCommandError?
    ) {
        // Reports the error in the log and as a long toast. Nothing here restarts discovery; the
        // retry button does that.
        Log.e("Discovery Failed", error.toString())
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
    }
}
