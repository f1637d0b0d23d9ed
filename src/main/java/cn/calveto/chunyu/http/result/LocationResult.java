/*
 * Response wrapper whose data pairs the current location with the list of all locations. Both use
 * LocationItem, and either one is null when the response omits it.
 */
package cn.calveto.chunyu.http.result;

import cn.calveto.chunyu.been.LocationItem;

import java.util.List;

public class LocationResult extends BaseResult {

    LocationBody data;

    public LocationBody getData() {
        return data;
    }

    public void setData(LocationBody data) {
        this.data = data;
    }

    public static class LocationBody {

        LocationItem current;
        /**
         * Null, not an empty list, when the key is absent, so check it before iterating.
         */
        List<LocationItem> all;

        public LocationItem getCurrent() {
            return current;
        }

        public void setCurrent(LocationItem current) {
            this.current = current;
        }


        public List<LocationItem> getAll() {
            return all;
        }

        public void setAll(List<LocationItem> all) {
            this.all = all;
        }
    }
}
