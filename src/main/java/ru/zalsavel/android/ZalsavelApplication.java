/*
 * Builds the app's shared objects once per process and wires them to one event bus. The rates
 * repository sends its RatesEvents to the bus, and the status tray and update scheduler are
 * registered with it. The scheduler is started last. Activities and receivers reach these objects
 * through the getters, and requestUpdate puts an UpdateRequestEvent on the bus.
 */
package ru.zalsavel.android;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.util.concurrent.Executor;

import a.a.a.d.d;
import a.a.a.d.f;
import a.a.a.d.k;
import a.a.a.d.l;
import ru.zalsavel.core.RatesEvent;
import ru.zalsavel.core.RatesListener;
import ru.zalsavel.core.RatesRepository;
import ru.zalsavel.core.RatesRepositoryImpl;
import ru.zalsavel.core.RatesSource;
import ru.zalsavel.core.RatesUpdateScheduler;
import ru.zalsavel.core.RepositoryFactory;
import ru.zalsavel.core.Scheduler;
import ru.zalsavel.core.UpdateRequestEvent;
import util.Archive;
import util.KeyValueStore;
import util.PreferencesStore;

public class ZalsavelApplication extends Application {

	f eventBus;
	private BackgroundImageLoader backgroundImage;
	private StatusTrayNotifier statusTray;
	private RatesPresenterSettings presenterSettings;
	private RatesRepository ratesRepository;



	@Override
	public void onCreate() {
		super.onCreate();

		// Created in onCreate on the main thread, so it posts to the main looper.
		final Handler handler = new Handler();

		eventBus = createEventBus( handler );


		RepositoryFactory repositoryFactory = new RepositoryFactory() {

			@Override
			public RatesListener createListener() {
				return new RatesListener() {


					@Override
					public void onEvent(RatesEvent event) {
						// Rate events from the repository go to the same bus as requestUpdate's
						// events.
						eventBus.c( event );
					}
				};
			}


			@Override
			public RatesRepository createRepository(KeyValueStore providerStore, Archive archive, RatesListener listener) {
				return new RatesRepositoryImpl( providerStore, ZalsavelApplication.this, archive, listener );
			}

		};

		final KeyValueStore providerStore = new PreferencesStore( getSharedPreferences( "ratesProvider", MODE_PRIVATE ) );

		final RatesListener listener = repositoryFactory.createListener();

		// The same archive is shared by the repository, the rates source and the update scheduler.
		final Archive archive = repositoryFactory.createGateway();

		// The listener and archive are created first because the repository takes them at
		// construction.
		ratesRepository = repositoryFactory.createRepository( providerStore, archive, listener );

		final RatesSource source = repositoryFactory.createSource( repositoryFactory.createProvider(), ratesRepository, archive );
		

		// Must exist before the status tray, whose constructor places this bitmap into the
		// notification layout.
		backgroundImage = new BackgroundImageLoader(this);
		

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( this );
		presenterSettings = new RatesPresenterSettings( preferences );
		// Needs the repository and background already built, since its constructor may post a
		// notification from the stored rates. It shares the default preferences with
		// presenterSettings.
		statusTray = new StatusTrayNotifier( this, ratesRepository, backgroundImage, preferences, presenterSettings );
		
		eventBus.a( statusTray );

		Scheduler scheduler = createAlarmScheduler( this );

		RatesUpdateScheduler updateScheduler = new RatesUpdateScheduler( source, scheduler, archive );

		eventBus.a( updateScheduler );

		// Started only after registration with the bus.
		updateScheduler.start();
		

    }
    
	
	
	private Scheduler createAlarmScheduler(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );

		return new AlarmScheduler( context, alarmManager );
	}



	private f createEventBus(final Handler handler) {
		return new d( new Executor() {
			
			@Override
			public void execute(Runnable command) {
				// The bus's executor runs every command by posting it to the handler created in
				// onCreate.
				handler.post( command );
			}
		}, new l() {
			
			@Override
			public void a(Throwable exception, k context) {
				// Any throwable passed to this handler goes to the default uncaught exception
				// handler on the current thread.
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException( Thread.currentThread(), exception );
			}
		} );
	}



	public f getEventBus() {
		return eventBus;
	}



	public RatesRepository getRatesRepository() {
		return ratesRepository;
	}



	public BackgroundImageLoader getBackgroundImage() {
		return backgroundImage;
	}



	public StatusTrayNotifier getStatusTray() {
		return statusTray;
	}

	
	
	/**
	 * Exposed only through the factory interface; toggling goes through togglePresenterType.
	 */
	public RatesPresenterFactory getPresenterSettings() {
		return presenterSettings;
	}

	
	
	public void togglePresenterType() {
		presenterSettings.togglePresenterType();
	}



	public void requestUpdate() {
		// A fresh event on each call; EventAdapter produces the same event type for broadcasts.
		eventBus.c( new UpdateRequestEvent() );
	}
	
}
