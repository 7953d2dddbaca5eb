/*
 * Keeps the state of the message room list: the rooms, a notice string, and the empty and loading
 * flags that the fragment observes. loadRoomList resets those flags and subscribes to the
 * repository. RoomListConsumer and RoomListErrorConsumer then fill the list and clear loading.
 */
package kr.co.allabex.allabex.ui.message.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.model.PaperRoom
import kr.co.allabex.allabex.data.repositories.MsgRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class MsgRoomViewModel(
  val msgRepository : MsgRepository,
  val userRepository: UserRepository
) : BaseViewModel() {

    // values
  val gson = Gson()

    // live data info
  val roomList = MutableLiveData<ArrayList<PaperRoom>>()
  /**
   * Read-only view for the UI; the consumers post new lists to roomList itself.
   */
  internal val roomLiveData : LiveData<ArrayList<PaperRoom>> get() = roomList

  var noticeData: String? = null
  val emptyState = MutableLiveData<Boolean>()
  val loadingState = MutableLiveData<Boolean>()

  fun loadRoomList() {
    // Empty is cleared and loading raised before each request, so a reload hides a stale empty
    // view.
    emptyState.postValue(false)
    loadingState.postValue(true)

    msgRepository.fetchRoomList(null)
      .subscribe(RoomListConsumer(this), RoomListErrorConsumer(this))
  }

  /**
   * Returns null when no list has loaded yet; a position past the end throws
   * IndexOutOfBoundsException from ArrayList.get.
   */
  fun getRoom(position : Int) = roomList.value?.get(position)

  // the room click (DispatchClickListener) and the detail screen's result (refresh) use these names
  fun getItem(position : Int) = getRoom(position)

  /**
   * Reloads the whole list; no paging cursor is involved.
   */
  fun refresh() = loadRoomList()
}
