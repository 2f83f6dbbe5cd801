/*
 * Builds a preferences screen from XML resources, wires its click and change listeners, keeps
 * notification and email opt-in checkboxes in step with the server, and lets the user choose and
 * move the issue storage folder. onCreate runs injection first, then loads XML, looks up
 * preferences, attaches notification listeners, sets up storage options and removes the developer
 * category, in that order, because each step reads fields the one before set. onResume reloads
 * account details, which subclasses supply, and notification state through asynchronous Volley
 * callbacks that accept a toggle at once and revert it on error. mStorageFolders is filled by
 * getStorageLocations and indexed by the storage dialog. mProgressDialog is created before a move
 * and dismissed by the move listener's callbacks.
 */
package com.dorvavo.magclonerbase.ui.preferences;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.model.GetEmailSettings;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmEmailNotifications;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmOptInNotifications;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmPartnerOptInNotifications;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseSettingsFragment extends PreferenceFragment
{

	/**
	 * Log tag used by the storage-move listener callbacks.
	 */
	private static final String TAG = "BaseSettingsFragment";

	private static final int ABOUT_CLICK_TOTAL = 7;

	@Inject
	AppRequests mAppRequests;

	@Inject
	AnalyticsSuite mAnalyticsSuite;

	@Inject
	LocalIssueCache mLocalIssueCache;

	@Inject
	protected AccountData mAccountData;

	@Inject
	StorageLocation mStorageLocation;

	@Inject
	DeviceInfo mDeviceInfo;

	@Inject
	AppInfo mAppInfo;

	@Inject
	ServerAppInfo mServerAppInfo;

	private static final String URL_TOS = "https://www.reader-app.example/terms.aspx";
	private static final String URL_PRIVACY = "https://www.reader-app.example/privacy.aspx";


	/**
	 * Root screen, found by the settings title string; setDeveloperOptionsVisibility removes a
	 * category from it, so initPreferences must set it first.
	 */
	protected PreferenceScreen mRootCategory;
	/**
	 * The host activity, set in onCreate after injection and used for dialogs, intents and
	 * analytics.
	 */
	protected Context mContext;


	/**
	 * Assigned in initPreferences; optInPublisher is not null-checked there, and
	 * setupNotifications skips it when the loaded XML lacks it.
	 */
	protected Preference linkAccount;
	protected CheckBoxPreference optInPublisher;
	/**
	 * Which of these four exist depends on which notification XML was loaded, so every use checks
	 * for null.
	 */
	private Preference mPreferencePmIssueNotifications;
	private CheckBoxPreference mPreferenceBrandedIssueNotifications;
	private Preference mPreferencePmOptIn, mPreferencePmPartnerOptIn;


	private Toast mToast;
	private int mAboutClicks = 0;
	/**
	 * Count of files moved so far; reset to 0 whenever a new progress dialog is shown.
	 */
	private int mMovingFileProgress;
	/**
	 * Denominator for the percentage, taken from the count the move listener reports.
	 */
	private int mMovingFileTotal;
	/**
	 * A new dialog is created for each pick; the move callbacks or the no-move path dismiss it.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Storage folder paths; their indexes match the dialog choices, where index 0 is labelled
	 * internal.
	 */
	private ArrayList<String> mStorageFolders;

	/**
	 * Order matters: loadPreferencesXml reads the injected mAppInfo, and setupNotifications and
	 * setDeveloperOptionsVisibility read fields that initPreferences assigns.
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		onInject();
		mContext = getActivity();
		loadPreferencesXml();
		initPreferences();
		setupNotifications();
		getStorageLocations();
		setDeveloperOptionsVisibility();

	}

	protected void onInject()
	{
		BaseApplication application = (BaseApplication) getActivity().getApplication();
		application.getAppComponent()
		 .plusActivityComponent( new ActivityModule( getActivity() ) )
		 .inject( this );
	}

	/**
	 * Runs each time the screen returns, so state changed elsewhere, such as after logging in from
	 * the login dialog, is fetched again.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		getAccountDetails();
		getIssueNotificationDetails();
	}


	/**
	 * Subclass hook for refreshing account-related preferences, called on every onResume.
	 */
	public abstract void getAccountDetails();

	/**
	 * An app check in mAppInfo picks one of two notification XML resources. The general settings
	 * XML is added afterwards, so its entries follow the notification ones.
	 */
	protected void loadPreferencesXml()
	{
		if( mAppInfo.isPocketmagsApp() )
		{
			addPreferencesFromResource( R.xml.settings_notifications_pocketmags );
		}
		else
		{
			addPreferencesFromResource( R.xml.settings_notifications_branded );
		}

		addPreferencesFromResource( R.xml.settings_all );

	}

	/**
	 * The opensource, tos, privacy, about, prefsdevelopermode and linkaccount keys are
	 * dereferenced without null checks, so the loaded XML must define them; analytics and rate are
	 * optional.
	 */
	protected void initPreferences()
	{
		mRootCategory = (PreferenceScreen) findPreference( getResources().getString( R.string.settings_title ) );

		// Open source licenses
		findPreference( "opensource" ).setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick( Preference preference )
			{
				startActivity( new Intent( mContext, OssLicensesMenuActivity.class ) );
				return true;
			}
		} );

		// Terms of service
		findPreference( "tos" ).setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick( Preference preference )
			{
				WebViewActivity.show( getActivity(), URL_TOS );
				return true;
			}
		} );

		// Privacy
		findPreference( "privacy" ).setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick( Preference preference )
			{
				WebViewActivity.show( getActivity(), URL_PRIVACY );
				return true;
			}
		} );

		//About
		findPreference( "about" ).setSummary( BuildConfig.VERSION_NAME + " - " + BuildConfig.VERSION_CODE );

		// Developer mode option
		final CheckBoxPreference developerMode = (CheckBoxPreference) findPreference( "prefsdevelopermode" );
		// The change listener runs before the value is stored, so isChecked still shows the old
		// state. The dialog therefore appears only when developer mode is being turned on, and
		// returning true accepts the change either way.
		developerMode.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener()
		{
			@Override
			public boolean onPreferenceChange( Preference preference, Object newValue )
			{
				if( !developerMode.isChecked() )
				{
					Dialogs.showDeveloperModeDialog( mContext );
				}
				return true;
			}
		} );

		// Link/unlink account option
		this.linkAccount = findPreference( "linkaccount" );
		// Opens the login flow on every click, whatever the current account state.
		this.linkAccount.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick( Preference preference )
			{
				LoginTools.showLoginPm( getActivity() );
				return true;
			}
		} );

		//Opt in Publisher
		this.optInPublisher = (CheckBoxPreference) findPreference( "optinpublishers" );


		// Turn off analytics
		final CheckBoxPreference analytics = (CheckBoxPreference) findPreference( "prefsenableanalytics" );

		if( analytics != null )
		{


			// The opt-out is the inverse of the checkbox: checking it passes false to
			// setAppOptOut, so analytics stay on.
			analytics.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener()
			{

				@Override
				public boolean onPreferenceChange( Preference preference, Object newValue )
				{

					// The listener runs before the preference is updated, so use the new value
					GoogleAnalytics.getInstance( mContext ).setAppOptOut( !Boolean.TRUE.equals( newValue ) );
					return true;
				}


			} );
		}
		// Rate the app option
		Preference rate = findPreference( "rate" );
		if( rate != null )
		{
			// Opens this package's store page, then records the rating event. The event is logged
			// whenever the store is launched, not only when a rating is given.
			rate.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick( Preference preference )
				{
					// Show the app in the app store

					Intent i = mAppInfo.getAppStoreIntent( mContext.getPackageName(), null );


					startActivity( i );
					mAnalyticsSuite.ratedApp();
					return true;
				}
			} );
		}

		// Cast to a checkbox because its checked state is later set from the server and reverted
		// on errors.
		mPreferenceBrandedIssueNotifications = (CheckBoxPreference) findPreference( "issuenotifications" );
		mPreferencePmIssueNotifications = findPreference( "pmissuenotifications" );
		mPreferencePmOptIn = findPreference( "pmoptinin" );
		mPreferencePmPartnerOptIn = findPreference( "pmpartneroptin" );

	}

	/**
	 * Every listener here first checks for an anonymous user and shows the login dialog instead of
	 * acting.
	 */
	private void setupNotifications()
	{
		if( optInPublisher != null )
		{
			optInPublisher.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener()
			{
				@Override
				public boolean onPreferenceChange( Preference preference, Object o )
				{

					// The returned value decides whether the checkbox takes the new state; false
					// for an anonymous user leaves it unchanged.
					return setOptinOptions( Boolean.TRUE.equals( o ) );
				};
			} );
		}

		if( mPreferenceBrandedIssueNotifications != null )
		{
			mPreferenceBrandedIssueNotifications.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener()
			{
				@Override
				public boolean onPreferenceChange( Preference preference, Object o )
				{

					// Returning false rejects the toggle, so the checkbox keeps its old state
					// while the login prompt is shown.
					if( mAccountData.isUserAnon() )
					{
						showLoginDialog();
						return false;
					}
					else
					{
						// The change is accepted at once, before the server answers; enabled is
						// final so the error callback can revert it.
						final Boolean enabled = (Boolean) o;
						mAppRequests.setIssueNotification( mAppInfo.getTitleGuid(), enabled, new Response.Listener<GetEmailSettings>()
						{
							@Override
							public void onResponse( GetEmailSettings getIssueNotification )
							{

							}
						}, new Response.ErrorListener()
						{
							@Override
							public void onErrorResponse( VolleyError volleyError )
							{
								// Undoes the optimistic change. For example, if the user checks
								// the box and the request fails, the box becomes unchecked again.
								mPreferenceBrandedIssueNotifications.setChecked( !enabled );
							}
						} );
					}


					return true;
				}
			} );

		}

		if( mPreferencePmIssueNotifications != null )
		{
			mPreferencePmIssueNotifications.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick( Preference preference )
				{
					if( mAccountData.isUserAnon() )
					{
						showLoginDialog();
					}
					else
					{
						ActivityPmEmailNotifications.show( mContext );
					}
					// Returns false even after handling the click, leaving the click to the
					// preference's default handling.
					return false;
				}
			} );
		}

		if( mPreferencePmOptIn != null )
		{
			mPreferencePmOptIn.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick( Preference preference )
				{
					if( mAccountData.isUserAnon() )
					{
						showLoginDialog();
					}
					else
					{
						ActivityPmOptInNotifications.show( mContext );
					}
					return false;
				}
			} );
		}


		if( mPreferencePmPartnerOptIn != null )
		{
			mPreferencePmPartnerOptIn.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
			{
				@Override
				public boolean onPreferenceClick( Preference preference )
				{
					if( mAccountData.isUserAnon() )
					{
						showLoginDialog();
					}
					else
					{
						ActivityPmPartnerOptInNotifications.show( mContext );
					}
					return false;
				}
			} );
		}

	}

	/**
	 * Sends the new opt-in value using the title guid from the string resource rather than
	 * mAppInfo. It returns true so the checkbox updates at once, and a failed request later resets
	 * it to !optIn.
	 */
	private boolean setOptinOptions( final boolean optIn )
	{

		if( mAccountData.isUserAnon() )
		{
			showLoginDialog();
			return false;
		}
		else
		{
			mAppRequests.setEmailSettings( getString( R.string.guid ), optIn, false, new Response.Listener<GetEmailSettings>()
			{
				@Override
				public void onResponse( GetEmailSettings getEmailSettings )
				{

				}
			}, new Response.ErrorListener()
			{
				@Override
				public void onErrorResponse( VolleyError volleyError )
				{
					optInPublisher.setChecked( !optIn );
				}
			} );
		}
		return true;
	}


	/**
	 * Runs only for signed-in users and only when the app check in mAppInfo is false. The two
	 * requests are independent, and their empty error handlers leave the checkboxes as they were.
	 */
	private void getIssueNotificationDetails()
	{
		if( !mAccountData.isUserAnon() && !mAppInfo.isPocketmagsApp() )
		{

			mAppRequests.getIssueNotification( mAppInfo.getTitleGuid(), new Response.Listener<GetEmailSettings>()
			{
				@Override
				public void onResponse( GetEmailSettings getIssueNotification )
				{
					if( mPreferenceBrandedIssueNotifications != null && getIssueNotification != null )
					{
						if( getIssueNotification.value != null )
						{
							Boolean active = getIssueNotification.value.getActive();

							// A missing active flag is treated as false, so the box shows
							// unchecked.
							mPreferenceBrandedIssueNotifications.setChecked( active != null ? active : false );
						}

					}

				}
			}, new Response.ErrorListener()
			{
				@Override
				public void onErrorResponse( VolleyError volleyError )
				{

				}
			} );

			mAppRequests.getEmailSettings( mAppInfo.getTitleGuid(), new Response.Listener<GetEmailSettings>()
			{
				@Override
				public void onResponse( GetEmailSettings getEmailSettings )
				{

					if( optInPublisher != null && getEmailSettings != null )
					{
						if( getEmailSettings.value != null )
						{
							Boolean optIn = getEmailSettings.value.getOptIn();
							Boolean partnerOptIn = Boolean.valueOf( getEmailSettings.value.getPartnerOptIn() );

							// Boolean.TRUE.equals maps a null opt-in value to unchecked.
							optInPublisher.setChecked( Boolean.TRUE.equals( optIn ) );
						}
					}
				}
			}, new Response.ErrorListener()
					{
						@Override
						public void onErrorResponse( VolleyError volleyError )
						{

						}
					} );

		}
	}


	/**
	 * The OK button opens login. The dialog is cancelable, so back or an outside tap closes it
	 * without logging in.
	 */
	public void showLoginDialog()
	{

		AlertDialog.Builder builder = new AlertDialog.Builder( mContext );
		builder.setMessage( R.string.settings_login_email_notifications2 )
			   .setTitle( R.string.login )
			   .setPositiveButton( R.string.ok, new DialogInterface.OnClickListener()
			   {
				   public void onClick( DialogInterface dialog, int id )
				   {
					   LoginTools.showLoginPm( getActivity() );
				   }
			   } )
			   .setCancelable( true );

		AlertDialog alert = builder.create();

		alert.show();
	}


	private void clickAbout()
	{
	}

	/**
	 * The developer options category is removed unconditionally, whatever the developer-mode
	 * checkbox holds.
	 */
	private void setDeveloperOptionsVisibility()
	{
		// Hide developer settings option
		PreferenceCategory devOps = (PreferenceCategory) findPreference( getResources().getString( R.string.settings_developer_options ) );
		mRootCategory.removePreference( devOps );
	}


	/**
	 * The storage option is shown only when more than one folder exists. For example, two folders
	 * give an internal and an external choice. A FileNotFoundException from the location lookups,
	 * or a NullPointerException such as from a null location, leads to the hide path. This method
	 * is called again after each pick to refresh the summary.
	 */
	private void getStorageLocations()
	{
		boolean showStorageLocations;
		Preference storageLocations = findPreference( "storagelocation" );

		try
		{
			try
			{
				String currentLocation = mStorageLocation.getIssueStorageLocation().getPath();
				String internalLocation = mStorageLocation.getInternalStorageLocation().getPath();

				mStorageFolders = mStorageLocation.getExternalStorageLocations();

				// Index 0 is labelled internal in the dialog, so a single folder leaves nothing to
				// choose.
				if( mStorageFolders.size() > 1 )
				{
					showExternalStoragePrefs( storageLocations, currentLocation, internalLocation );
					showStorageLocations = true;
				}
				else
				{
					showStorageLocations = false;
				}


			}
			catch( FileNotFoundException ex )
			{
				ex.printStackTrace();
				showStorageLocations = false;
				CrashReporter.log( "Error checking for external devices", ex );
			}
		}
		catch( NullPointerException ex )
		{
			ex.printStackTrace();
			showStorageLocations = false;
			CrashReporter.log( "Error checking for external devices", ex );
		}

		if( !showStorageLocations )
		{
			// Hiding the option also moves storage back to internal when it is elsewhere.
			hideExternalStorageOptions( storageLocations );
		}

	}

	private void showExternalStoragePrefs( Preference storageLocations, final String currentLocation, final String defaultLocation )
	{
		// Exact path equality with the internal location selects the internal summary; any other
		// path counts as external.
		if( currentLocation.equals( defaultLocation ) )
		{
			storageLocations.setSummary( R.string.prefs_storage_location_internal );
		}
		else
		{
			storageLocations.setSummary( R.string.prefs_storage_location_external );
		}

		storageLocations.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick( Preference preference )
			{
				showStorageLocationDialog();
				return true;
			}
		} );
	}

	/**
	 * Removes the preference from general_category if that category exists. If issues are stored
	 * away from internal storage, it starts a move back with no listener, so no progress is shown.
	 * Failures are only logged.
	 */
	private void hideExternalStorageOptions( Preference storageLocations )
	{
		PreferenceCategory c = (PreferenceCategory) findPreference( "general_category" );
		if( c != null )
			c.removePreference( storageLocations );

		try
		{
			if( !mStorageLocation.getInternalStorageLocation().getPath().equals( mStorageLocation.getIssueStorageLocation().getPath() ) )
			{
				mStorageLocation.setNewStorageLocation( mStorageLocation.getInternalStorageLocation().toString(), null );
			}
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			CrashReporter.log( "Error hiding external devices", ex );
		}
	}


	/**
	 * Labels folders by index. For example, three folders give "internal", "external" and
	 * "external 2".
	 */
	protected void showStorageLocationDialog()
	{
		//build choices
		int i = mStorageFolders.size();
		String[] items = new String[i];
		for( int j = 0; j < i; j++ )
		{
			if( j == 0 )
				items[j] = getString( R.string.prefs_storage_location_internal );
			else if( j == 1 )
				items[j] = getString( R.string.prefs_storage_location_external );
			else
				items[j] = getString( R.string.prefs_storage_location_external ) + " " + j;
		}

		//find current
		int selected = 0;

		// The first folder whose path is a prefix of the current issue location becomes the
		// preselected choice. If none matches or every lookup throws, index 0 stays selected.
		for( int ii = 0; ii < i; ii++ )
		{
			try
			{
				if( mStorageLocation.getIssueStorageLocation() != null &&
						mStorageLocation.getIssueStorageLocation().getPath().startsWith( mStorageFolders.get( ii ) ) )
				{
					selected = ii;
					break;
				}
			}
			catch( FileNotFoundException ex )
			{
				ex.printStackTrace();

			}
		}


		AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
		builder.setTitle( R.string.prefs_storage_location_choose )
			   .setSingleChoiceItems( items, selected, new DialogInterface.OnClickListener()
			   {


				   public void onClick( DialogInterface dialog, int which )
				   {
					   // Shown before the move starts; it is dismissed on completion, on error
					   // or when no move starts.
					   showProgressDialog();

					   // which indexes the same list used to build the labels, so the chosen label
					   // maps to its folder path.
					   onPickStorageLocation( mStorageFolders, which );
					   // Refreshes the storage summary, and its visibility, to show the new
					   // location.
					   getStorageLocations();//re-get the location in Text
					   dialog.dismiss();
				   }
			   } );

		builder.create();

		AlertDialog alert = builder.create();

		alert.show();
	}


	/**
	 * A negative which falls back to the internal location. A pick equal to the current path only
	 * dismisses the dialog. Otherwise the move reports the file count, per-file progress and
	 * completion or error through the listener.
	 */
	public void onPickStorageLocation( ArrayList<String> externalPaths, int which )
	{
		try
		{
			//get old and new locations
			String newLocation;
			if( which > -1 )
			{
				newLocation = externalPaths.get( which );
			}
			else
			{
				//default to the internal location
				newLocation = mStorageLocation.getInternalStorageLocation().getPath();
			}

			String oldLocation = mStorageLocation.getIssueStorageLocation().getPath();

			if( newLocation.equals( oldLocation ) )
			{
				//nothing to move
				MCLog.v( "Settings", "storage location hasn't changed" );
				// Guarded because this public method may run without showProgressDialog having
				// created a dialog.
				if( mProgressDialog != null ) mProgressDialog.dismiss();
			}
			else
			{
				MCLog.v( "Settings", "moving to: " + newLocation );
				mStorageLocation.setNewStorageLocation( newLocation, new StorageLocation.StorageMoveListener()
				{
					@Override
					public void updateFileMoveProgress()
					{
						MCLog.v( TAG, "Update file move progress" );
						// Each moved file adds one to the running count used for the percentage.
						incrementProgress( 1 );
					}

					@Override
					public void onMoveComplete()
					{
						MCLog.v( TAG, "On move complete" );
						mProgressDialog.dismiss();
					}

					@Override
					public void onError( Exception ex )
					{
						CrashReporter.log( "Moving files to different storage location", ex );
						MCLog.v( TAG, "On error" );
						mProgressDialog.dismiss();
					}

					@Override
					public void getNoFilesToMove( final int count )
					{
						MCLog.v( TAG, "Found " + count + " files to move" );

						// setProgressMax is posted to the main looper so the dialog is updated on
						// the UI thread.
						Handler handler = new Handler( Looper.getMainLooper() );
						handler.post( new Runnable()
						{
							@Override
							public void run()
							{
								setProgressMax( count );
							}
						} );

					}
				} );

			}
		}
		catch( FileNotFoundException ex )
		{
			ex.printStackTrace();
			CrashReporter.log( "Picking storage location", ex );
			if( mProgressDialog != null ) mProgressDialog.dismiss();
		}
	}

	/**
	 * The dialog starts indeterminate until the file count arrives, and is not cancelable, so it
	 * cannot be dismissed while a move is running.
	 */
	private void showProgressDialog()
	{
		mProgressDialog = new ProgressDialog( mContext );
		mMovingFileProgress = 0;
		mProgressDialog.setMessage( getString( R.string.prefs_storage_moving_data ) );
		mProgressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
		mProgressDialog.setCancelable( false );
		mProgressDialog.setIndeterminate( true ); //until told otherwise
		mProgressDialog.show();
	}

	/**
	 * The max is 100 because progress is shown as a percentage, not as a file count.
	 */
	private void setProgressMax( int totalFiles )
	{
		mMovingFileTotal = totalFiles;
		mProgressDialog.setIndeterminate( false );
		mProgressDialog.setMax( 100 );
	}

	/**
	 * Converts the file count to a percentage and truncates it. For example, 3 of 8 files gives
	 * 37.5, shown as 37.
	 */
	private void incrementProgress( int progress )
	{
		mMovingFileProgress += progress;

		double p = (double) mMovingFileProgress / mMovingFileTotal * 100;

		mProgressDialog.setProgress( (int) p );
	}
}
