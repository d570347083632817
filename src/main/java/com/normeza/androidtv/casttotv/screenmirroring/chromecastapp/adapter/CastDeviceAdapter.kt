/*
 * Lists the found TVs, one row each with the friendly name and service names. A tap asks
 * CastManager to connect to that device and passes two outcomes: onConnected receives the device
 * on success, and a failure shows a long toast naming the device. The adapter reads positions
 * straight out of the ArraySet it was given.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

import android.util.ArraySet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ItemDeviceBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager

/**
 * The TVs found, by friendly name and type. A tap connects through CastManager; onConnected gets
 * the TV once it is ready, and a failed connection is told in a toast.
 */
class CastDeviceAdapter(
    val onConnected: (ConnectableDevice) -> Unit,
    private val devices: ArraySet<ConnectableDevice>
) : RecyclerView.Adapter<CastDeviceAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(device: ConnectableDevice) = with(binding) {
            tvFriendlyName.text = device.friendlyName
            // The type line shows the device's connected service names rather than a model.
            tvDeviceType.text = device.connectedServiceNames
            root.setOnClickListener {
                // Every tap starts a new connect call for this row's device; the trailing lambda
                // is the failure path, which names the device in the message.
                CastManager.getInstance().connect(device, onConnected) {
                    Toast.makeText(
                        root.context,
                        root.context.getString(R.string.cast_connect_failed, device.friendlyName),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // ArraySet keeps its values in an indexed array, so valueAt follows adapter positions; the
        // set must not change without a matching notify, or positions point at other devices.
        holder.bind(devices.valueAt(position))
    }

    override fun getItemCount() = devices.size
}
