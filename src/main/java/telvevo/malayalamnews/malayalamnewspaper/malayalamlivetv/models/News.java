package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models;

/**
 * One row of the news table: a title, its url and a status.
 */
public class News {

    String title, url, status;

    public News(String title, String url, String status) {
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
