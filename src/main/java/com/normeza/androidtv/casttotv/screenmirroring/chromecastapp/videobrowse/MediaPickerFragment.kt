/*
 * Lists the device's videos, images or audio and casts a tapped item through the CastManager
 * singleton. The mediaType argument picks the adapter, the toolbar title, the grid width and which
 * load call onResume makes on the activity-scoped MediaPickerViewModel. The view model answers
 * through its actions LiveData, and handleAction turns each event into a list submission, an
 * empty-list snackbar, a storage permission request or a scoped-storage consent intent. Consent
 * results come back to onActivityResult under the request codes chosen in requestScopedPermission,
 * and the selection tracker supplies the items that delete, favorite and trash act on.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.GridLayoutManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.hasSdkHigherThan
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.requestStoragePermission
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentImageBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.MainAction
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.ModificationType
import com.google.android.material.snackbar.Snackbar
import org.jetbrains.anko.sdk27.coroutines.onClick

class MediaPickerFragment : Fragment(), ActionMode.Callback {

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * actions stream.
     */
    private val viewModel: MediaPickerViewModel by activityViewModels()

    private var actionMode: ActionMode? = null
    private lateinit var binding: FragmentImageBinding

    /**
     * Compared against "video", "image" and "audio" throughout. Any other value gets the grid
     * adapter, no title and no load in onResume.
     */
    private var mediaType: String = "video"
    private lateinit var tracker: SelectionTracker<String>

    /**
     * Set when the storage request with code 100 is refused, and reset to false in onPause.
     */
    private var permissionDenied = false

    /**
     * Built on first access. Its click callback is startMedia, so a tap casts the item. It serves
     * images and video, and handleAction also submits favorite and trashed lists to it.
     */
    private val mediaAdapter: MediaAdapter by lazy {
        MediaAdapter(::startMedia)
    }

    /**
     * Used only when mediaType is "audio". A tap also goes to startMedia.
     */
    private val audioAdapter: AudioAdapter by lazy {
        AudioAdapter(::startMedia)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageBinding.inflate(inflater, container, false)
        // A missing bundle or key makes toString() give the text "null", which matches none of the
        // types.
        mediaType = arguments?.getString("mediaType").toString()
        setHasOptionsMenu(true)
        // Bound to viewLifecycleOwner, so events arrive only while the view exists and is started,
        // when binding is valid.
        viewModel.actions.observe(viewLifecycleOwner) { handleAction(it) }
        if (mediaType == "audio") {
            binding.rvImages.adapter = audioAdapter
        } else {
            binding.rvImages.adapter = mediaAdapter
        }
        binding.mediaToolbar.btnBack.onClick {
            // requireActivity() throws when the fragment is detached, so the call is guarded.
            if (isAdded && activity != null) requireActivity().onBackPressed()
        }
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already inflated when the toolbar and layout manager
     * are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        setupUiComponents()
    }

    private fun setupToolbar() {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val act = activity as AppCompatActivity
        act.setSupportActionBar(binding.mediaToolbar.toolbar)
        act.title = ""
        if (mediaType == "video") binding.mediaToolbar.tbTitle.text = getString(R.string.video)
        if (mediaType == "image") binding.mediaToolbar.tbTitle.text = getString(R.string.photo)
        if (mediaType == "audio") binding.mediaToolbar.tbTitle.text = getString(R.string.audio)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu, menu)
        // Hands the inflated menu and the route item id to CastManager, which attaches the cast
        // button to that item.
        CastManager.getInstance().registerForActivity(
            requireActivity(),
            menu,
            R.id.media_route_menu_item
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 400 is the delete consent code from requestScopedPermission. Results under 500 and 600
        // reach only the super call.
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                // Only when at most one item is selected, or hasSdkHigherThan(Q) is false, does
                // delete() run on the selection after confirmation. Otherwise nothing more is
                // removed here. This must run before actionMode.finish(), which clears the
                // selection.
                if (tracker.selection.size() <= 1 || !hasSdkHigherThan(Build.VERSION_CODES.Q)) delete()
            } else {
                // A declined or failed consent shows a snackbar, and the action mode still ends
                // below.
                Snackbar.make(binding.root, R.string.image_fail, Snackbar.LENGTH_SHORT).show()
            }
            // finish() triggers onDestroyActionMode, which clears the tracker and nulls
            // actionMode.
            actionMode?.finish()
        }
    }

    /**
     * Images pass the whole list and the start index. Video and audio pass the index and the
     * single item. An item not found in the list gives index -1. The tapped list becomes
     * CastManager's queue (mediaList) for every type.
     */
    fun startMedia(media: Media, mediaList: ArrayList<Media>) {
        CastManager.getInstance().mediaList = mediaList
        if (mediaType == "image") {
            // castEvent is 0 for images, 1 for video and 2 for audio. A type matching neither
            // video nor audio leaves the previous value unchanged.
            CastManager.getInstance().castEvent = 0
            CastManager.getInstance().playLocalImage(requireActivity(), mediaList, mediaList.indexOf(media))
        } else {
            if (mediaType == "video") {
                CastManager.getInstance().castEvent = 1
            }
            if (mediaType == "audio") {
                CastManager.getInstance().castEvent = 2
            }
            CastManager.getInstance().playLocalMedia(requireActivity(), mediaList.indexOf(media), media)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded each time the user comes back to this
        // screen.
        if (mediaType == "video") viewModel.loadVideos()
        if (mediaType == "image") viewModel.loadImages()
        if (mediaType == "audio") viewModel.loadAudios()
    }

    override fun onPause() {
        permissionDenied = false
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only code 100, the one used for StoragePermissionsRequested, is handled. An empty
        // grantResults is ignored, and only the first result is checked.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            // On grant the layout manager is applied again; the list itself is reloaded by the
            // next onResume.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) setupUiComponents()
            else permissionDenied = true
        }
    }

    private fun handleAction(action: MainAction) {
        // Each list event submits to its adapter and shows a snackbar when the list is empty.
        // Favorite and trashed lists go to mediaAdapter whatever the mediaType.
        when (action) {
            is MainAction.ImagesChanged -> {
                mediaAdapter.submitList(action.images)
                if (action.images.isEmpty()) Snackbar.make(binding.root, R.string.no_images_on_device, Snackbar.LENGTH_SHORT)
                    .show()
            }
            is MainAction.AudiosChanged -> {
                audioAdapter.submitList(action.audios)
                if (action.audios.isEmpty()) Snackbar.make(binding.root, R.string.no_audios_on_device, Snackbar.LENGTH_SHORT)
                    .show()
            }
            is MainAction.VideosChanged -> {
                mediaAdapter.submitList(action.videos)
                if (action.videos.isEmpty()) Snackbar.make(binding.root, R.string.no_video_on_device, Snackbar.LENGTH_SHORT)
                    .show()
            }
            is MainAction.FavoriteChanged -> {
                mediaAdapter.submitList(action.favorites)
                if (action.favorites.isEmpty()) Snackbar.make(binding.root, R.string.no_favorite_media, Snackbar.LENGTH_SHORT)
                    .show()
            }
            is MainAction.TrashedChanged -> {
                mediaAdapter.submitList(action.trashed)
                if (action.trashed.isEmpty()) Snackbar.make(binding.root, R.string.no_trashed_media, Snackbar.LENGTH_SHORT)
                    .show()
            }
            MainAction.StoragePermissionsRequested -> requestStoragePermission(
                this@MediaPickerFragment, 100
            )
            is MainAction.ScopedPermissionRequired -> requestScopedPermission(
                action.intentSender, action.forType
            )
        }
    }

    private fun setupUiComponents() {
        with(binding.rvImages) {
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // re-measuring itself.
            setHasFixedSize(true)
            if (isAdded && activity != null) {
                if (mediaType == "audio") {
                    // One column for audio rows and three for image and video thumbnails. Without
                    // the isAdded check, requireActivity() could throw.
                    layoutManager = GridLayoutManager(requireActivity(), 1)
                } else {
                    layoutManager = GridLayoutManager(requireActivity(), 3)
                }
            }
        }
    }

    private fun requestScopedPermission(intentSender: IntentSender, requestType: ModificationType) {
        // Each consent type gets its own code so onActivityResult can tell the results apart.
        // UPDATE returns without launching anything.
        val requestCode = when (requestType) {
            ModificationType.DELETE -> 400
            ModificationType.FAVORITE -> 500
            ModificationType.TRASH -> 600
            ModificationType.UPDATE -> return
        }

        // Started from the fragment rather than the activity, so the result arrives in this
        // fragment's onActivityResult.
        this.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
    }

    private fun addToFavorites() {
        if (hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            // Selection keys are id strings, so each item's id is converted to a string before the
            // lookup.
            val list = mediaAdapter.currentList.filter { tracker.selection.contains(it.id.toString()) }
            // The new flag is the inverse of the first selected item's flag, so a mixed selection
            // follows its first item. For example, if the first item has favorite=true, every
            // selected item is requested as false.
            val isFavorite = list.isNotEmpty() && list[0].favorite

            viewModel.requestFavoriteMedia(list, !isFavorite)
            actionMode?.finish()
        } else {
            // When hasSdkHigherThan(Q) is false, only a snackbar is shown and the action mode
            // stays open.
            Snackbar.make(binding.root, R.string.not_available_feature, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning true lets the mode start with the action_main menu inflated.
        mode?.menuInflater?.inflate(R.menu.action_main, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // first {} throws NoSuchElementException when nothing matches, so an empty selection
        // returns before it.
        if (tracker.selection.isEmpty()) { return true }
        val currentMedia = if (mediaType == "audio") {
            audioAdapter.currentList.first { tracker.selection.contains(it.id.toString()) }
        } else {
            mediaAdapter.currentList.first { tracker.selection.contains(it.id.toString()) }
        }

        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Every way the mode ends, including finish(), clears the selection here, so callers must
        // read the tracker before ending the mode.
        tracker.clearSelection()
        actionMode = null
    }

    private fun delete() {
        // Only items present in mediaAdapter's current list are matched against the selected ids.
        val mediaToDelete = mediaAdapter.currentList.filter { tracker.selection.contains(it.id.toString()) }
        viewModel.deleteMedia(mediaToDelete)
    }

    private fun addToTrash() {
        if (hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            val list = mediaAdapter.currentList.filter { tracker.selection.contains(it.id.toString()) }
            // Same rule as favorites: the first selected item's trashed flag is inverted for the
            // whole list, and an empty selection requests true with nothing in it.
            val isTrash = list.isNotEmpty() && list[0].trashed

            viewModel.requestTrashMedia(list, !isTrash)
            // Ending the mode here clears the selection after the list has been copied out.
            actionMode?.finish()
        } else {
            Snackbar.make(binding.root, R.string.not_available_feature, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun loadTrashed() {
        // Only the load call is made here; any resulting list reaches the screen through
        // handleAction.
        if (hasSdkHigherThan(Build.VERSION_CODES.Q)) {
            viewModel.loadTrashed()
        } else {
            Snackbar.make(binding.root, R.string.not_available_feature, Snackbar.LENGTH_SHORT).show()
        }
    }
}
