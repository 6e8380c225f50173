package unnamed;

/**
 * A failed request: the server's code and message (ApiResult.apiResult throws it), or a mapped
 * local failure (BaseRepository.toErrorResult). Repositories tag it with the slot it belongs to
 * before posting it.
 */
public class ErrorInfo extends RuntimeException {
  private final int code;
  private final String msg;
  private int loadType;
  private int position;
  private int rewardId;
  private int type;
  private int index;

  public ErrorInfo() {
    this(0, null);
  }

  public ErrorInfo(int code, String msg) {
    super(msg);
    this.code = code;
    this.msg = msg;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public int getLoadType() {
    return loadType;
  }

  public void setLoadType(int loadType) {
    this.loadType = loadType;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getRewardId() {
    return rewardId;
  }

  public void setRewardId(int rewardId) {
    this.rewardId = rewardId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }
}
