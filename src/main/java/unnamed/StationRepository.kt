package unnamed

import com.galnevia.data.RadioStation

/** The stations as the screens, the service and the widget see them. */
class StationRepository(@JvmField val dao: StationDao) {
    @JvmField val stationDao: StationDao = dao
    @JvmField val database = dao.database
    /** Backup, playlist import and export over this repository. */
    @JvmField val store = ComponentAdapter(this)

    suspend fun getAll(): List<RadioStation> = dao.getAll()

    suspend fun insert(station: RadioStation, mode: ConflictMode? = null): Long? = dao.insert(station, mode)

    suspend fun existsByName(name: String, excludeId: Long): Boolean = dao.existsByName(name, excludeId)

    suspend fun existsByUrl(streamUrl: String, excludeId: Long): Boolean = dao.existsByUrl(streamUrl, excludeId)

    /** Whether another station than id already plays from url. */
    suspend fun isUrlTaken(url: String, id: Long): Boolean = dao.existsByUrl(url, id)

    /** name, or name with the first free number from 2 on, so that no other station than id has it. */
    suspend fun uniqueName(name: String, id: Long): String {
        var candidate = name
        var n = 2
        while (dao.existsByName(candidate, id)) candidate = "$name ${n++}"
        return candidate
    }
}
