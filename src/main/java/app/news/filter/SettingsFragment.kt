/*
 * Runs the settings screen, where the user picks a theme, turns push notifications and
 * right-to-left layout on or off, and chooses a language. onViewCreated restores the checkbox
 * states and the language label from AppPreferences and registers the fragment as the click
 * listener for five views. onClick then routes each click by comparing the clicked view with fresh
 * lookups. Theme, RTL and language changes save the choice, then finish the host activity and
 * start its own intent again with task-clearing flags and a "fragmentPosition" extra. The language
 * choice comes back from ChoiceDialog through changeLanguage.
 */
package app.news.filter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callback.ChoiceListener
import app.callback.Consumer
import data.network.ApiClient
import app.network.callback.CacheResetCallback
import app.network.callback.ItemStore
import app.news.portal.notification.NotificationHandler
import app.settings.AppPreferences
import app.settings.DataCache
import app.settings.LanguageRepository
import app.ui.ChoiceDialog
import androidx.core.view.ViewCompat
import com.garsavia.portal.R
import com.onesignal.OneSignal

class SettingsFragment : Fragment(), View.OnClickListener, ChoiceListener {
    private lateinit var itemView: View
    /**
     * Index into LanguageRepository.getLanguages() of the saved language code. It is set in
     * onViewCreated, where it becomes -1 if no code matches, and it is passed to ChoiceDialog as
     * the preselected item.
     */
    private var selectedIndex = 0
    /**
     * A new dialog is built on each changeLanguage call, and the reset callback dismisses that
     * same instance.
     */
    private lateinit var progressDialog: Dialog
    /**
     * AppPreferences is created on the first read of preferences. requireContext throws if the
     * fragment is not attached, so the first read must come after attach.
     */
    private val prefsDelegate = lazy { AppPreferences(requireContext()) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because every later lookup goes through itemView instead of the view
        // passed to onViewCreated.
        itemView = inflater.inflate(R.layout.fragment_settings, container, false)
        return itemView

    }

    /**
     * ChoiceDialog calls this with the picked position. The position indexes getLanguages(), so
     * that list must be in the same order as getLanguageNames(), which fills the dialog.
     */
    override fun changeLanguage(position: Int) {

        // The dialog is not cancellable, so the screen stays blocked until the reset callback
        // dismisses it.
        // Choosing the current language dismisses it at once.
        progressDialog = Dialog(itemView.context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.dialog_popup)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()


        val languages = LanguageRepository.getLanguages()
        val newLanguage = languages[position]
        val languageCode = preferences.languageCode


        // Codes are compared rather than positions. Picking the language already saved skips the
        // reset.
        if (newLanguage.languageCode != languageCode) {

            // The label changes at once, before the cache reset and the restart.
            val languageTextView = itemView.findViewById<TextView>(R.id.tvLanguage)
            languageTextView.text = newLanguage.language


            // The client and the data cache are both dropped before the new language code is saved
            // and the categories are resynced, so the resync runs after the change.
            ApiClient.retrofit = null
            DataCache.clearAll()
            preferences.languageCode = newLanguage.languageCode
            val applicationContext: Context = requireContext()
            ItemStore.syncCategories(
                applicationContext,
                CacheResetCallback(applicationContext, Consumer { arg: Boolean? ->
                    run {
                        // Runs only once the cache reset reports back, where the blocking dialog
                        // is dismissed after a change.
                        progressDialog.dismiss()
                        val intent = activity?.intent
                        // Assigning flags replaces any flags the intent already had. CLEAR_TASK
                        // with NEW_TASK makes the relaunched activity start a fresh task.
                        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        activity?.overridePendingTransition(0, 0)
                        intent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        // This path passes 0, while the theme and RTL changes pass 5.
                        intent?.putExtra("fragmentPosition", 0)
                        activity?.finish()
                        activity?.overridePendingTransition(0, 0)
                        activity?.startActivity(intent)
                    }
                })
            )


        } else progressDialog.dismiss()

    }

    /**
     * Saves the style resource id itself under THEME_KEY, for example R.style.AppThemeDark. It
     * then relaunches the activity so the theme applies when it is recreated.
     */
    fun changeTheme(it: Int) {
        val prefs = preferences.prefs
        prefs.edit().putInt("THEME_KEY", it).apply()
        val intent = activity?.intent
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.overridePendingTransition(0, 0)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent?.putExtra("fragmentPosition", 5)
        // overridePendingTransition(0, 0) is called both before and after finish so that neither
        // the close nor the restart animates.
        activity?.finish()
        activity?.overridePendingTransition(0, 0)
        activity?.startActivity(intent)
    }

    override fun onClick(v: View) {
        // The clicked view is matched by reference identity against a findViewById result for each
        // branch, in order. A view that matches nothing is ignored.
        when {
            v === itemView.findViewById<View>(R.id.btnLightMode) -> changeTheme(R.style.AppTheme)
            v === itemView.findViewById<View>(R.id.btnDarkMode) -> changeTheme(R.style.AppThemeDark)

            v === itemView.findViewById<View>(R.id.cbNotifications) -> {
                // By the time the click listener runs, the checkbox has already toggled, so
                // isChecked holds the new state.
                val isEnabled = (v as CheckBox).isChecked
                val prefs = preferences.prefs
                prefs.edit().putBoolean("IS_PUSH_NOTIFICATION_ENABLED", isEnabled)
                    .apply()
                // OneSignal is initialised only when the user turns notifications on.
                // setSubscription below runs in both cases.
                if (isEnabled) {
                    val applicationContext = requireContext().applicationContext
                    val builder = OneSignal.startInit(applicationContext)
                    val applicationContext2 = requireContext().applicationContext
                    builder.setNotificationOpenedHandler(NotificationHandler(applicationContext2))
                    val displayOption = OneSignal.OSInFocusDisplayOption.Notification
                    builder.inFocusDisplaying(displayOption)
                    // OneSignal drops the subscription while notifications are disabled at system
                    // level.
                    builder.unsubscribeWhenNotificationsAreDisabled(true)
                    builder.init()
                }
                OneSignal.setSubscription(isEnabled)
            }
            v === itemView.findViewById<View>(R.id.cbEnableRtl) -> {
                val isEnabled = (v as CheckBox).isChecked
                val prefs = preferences.prefs
                prefs.edit().putBoolean("RTL_ENABLED", isEnabled)
                    .apply()
                // Layout direction: 1 for right-to-left, 3 to follow the locale
                if (isEnabled) {

                    // The direction is applied to the view with id parent at once, even though the
                    // relaunch below recreates the activity.
                    activity?.let { ViewCompat.setLayoutDirection(it.findViewById(R.id.parent), ViewCompat.LAYOUT_DIRECTION_RTL) }
                } else {

                    activity?.let {
                        ViewCompat.setLayoutDirection(
                            it.findViewById(R.id.parent),
                            ViewCompat.LAYOUT_DIRECTION_LOCALE
                        )
                    }
                }
                val intent = activity?.intent
                intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity?.overridePendingTransition(0, 0)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent?.putExtra("fragmentPosition", 5)
                activity?.finish()
                activity?.overridePendingTransition(0, 0)
                activity?.startActivity(intent)
            }
            v === itemView.findViewById<View>(R.id.tvLanguage) -> {

                // The fragment passes itself as the listener, so the chosen position arrives in
                // changeLanguage.
                ChoiceDialog(
                    itemView.context, resources.getString(R.string.choose_lang), LanguageRepository.getLanguageNames().toTypedArray(), selectedIndex, this
                )
            }
        }
    }

    companion object {


        /**
         * Takes no arguments, so the fragment reads all of its state from preferences.
         */
        fun newInstance(): SettingsFragment {
            val fragment = SettingsFragment()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val notificationsCheckBox = itemView.findViewById<CheckBox>(R.id.cbNotifications)
        notificationsCheckBox.isChecked = preferences.isPushNotificationEnabled
        val rtlCheckBox = itemView.findViewById<CheckBox>(R.id.cbEnableRtl)
        rtlCheckBox.isChecked = preferences.isRtlEnabled

        val languageCode = preferences.languageCode
        val languages = LanguageRepository.getLanguages()
        // This local variable shadows the field. The loop keeps the last matching index, or -1 if
        // none matches.
        var selectedIndex = -1
        for (i in languages.indices) {
            val lang = languages[i]
            if (lang.languageCode == languageCode) {
                selectedIndex = i
            }
        }
        this.selectedIndex = selectedIndex
        // Guards against -1 and against a names list shorter than the languages list before
        // indexing.
        if (this.selectedIndex >= 0 && LanguageRepository.getLanguageNames().size > this.selectedIndex) {
            val languageTextView = itemView.findViewById<TextView>(R.id.tvLanguage)
            languageTextView.text = LanguageRepository.getLanguageNames()[this.selectedIndex]
        }

        // add click listeners
        itemView.findViewById<View>(R.id.btnLightMode).setOnClickListener(this)
        itemView.findViewById<View>(R.id.btnDarkMode).setOnClickListener(this)
        itemView.findViewById<View>(R.id.cbNotifications).setOnClickListener(this)
        itemView.findViewById<View>(R.id.tvLanguage).setOnClickListener(this)

        itemView.findViewById<View>(R.id.cbEnableRtl).setOnClickListener(this)

    }
    /**
     * Each read returns the single lazily created AppPreferences.
     */
    val preferences: AppPreferences get() = prefsDelegate.value
}
