package app.com.topsite.models.demojson;

/**
 * This class declares no fields or methods, so an instance of it holds no data.
 */
public class Moveout {
}
