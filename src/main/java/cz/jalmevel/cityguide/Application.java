package cz.jalmevel.cityguide;

/**
 * The base app: keeps its running instance in App and opens the app's database.
 */
public class Application extends android.app.Application
{
    public static Application App;

    private Database db;

    @Override
    public void onCreate()
    {
        super.onCreate();
        App = this;
        db = new Database(this);
        db.getWritableDatabase();
    }

    public Database getDB()
    {
        return db;
    }
}
