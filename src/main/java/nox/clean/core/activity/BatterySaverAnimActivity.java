package nox.clean.core.activity;

/**
 * The battery saver's result step. The app names it only as the analytics page that creates the
 * battery result (BatterySaverCompleteActivity opens CompleteActivity itself), so it has no screen
 * of its own.
 */
public class BatterySaverAnimActivity extends BaseActivity {
}
