package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ucd")
public class VideoSDKParseSeg implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
	/**
	 * 土豆标清
	 */
	private List mFluency;
	/**
	 * 土豆高清
	 */
	private List mMp4HD;
	/**
	 * 土豆超清
	 */
	private List mMp4SD;
	/**
	 * 搜狐标清
	 */
	private List mSpeede;

	/**
	 * 搜狐高清
	 */
	private List mSD;
	/**
	 * 搜狐超清
	 */
	private List mSuperHD;

	/**
	 * 乐视 m3u8 high
	 */
	private List mLetvM3u8HD;
	/**
	 * 乐视 m3u8 SD
	 */
	private List mLetvM3u8SD;
	/**
	 * 乐视 m3u8 超清
	 */
	private List mLetvM3u8SuperHD;

	/**
	 * 乐视 flv high
	 */
	private List mFLVHD;

	/**
	 * 乐视 m3u8-mp4-1080p
	 */
	private List mLetvM3u8Mp4HD;

	/**
	 * 乐视 flv SD
	 */
	private List mFLVSD;
	/**
	 * 乐视 flv super high
	 */
	private List mFLVSuperHD;

	/**
	 * '搜狐 m3u8-SuperHD','搜狐 m3u8-SD','搜狐 m3u8-HD'
	 */

	private List mMobileM3u8SuperHD;
	private List mMobileM3u8SD;
	private List mMobileM3u8HD;

	/**
	 * '搜狐 m3u8-m3u8-Orignal'
	 */
	private List mMobileM3u8Orignal;

	/**
	 * '搜狐 m3u8 Speed','搜狐 m3u8 Fluency','搜狐 m3u8 Clear'
	 */
	private List mMobileM3u8;

	private List mTvM3u8SuperHD;
	private List mTvM3u8HD;
	/**
	 * TV MP4 1080p
	 */
	private List mTvM3u8MP41080p;
	private List mMobileM3u8Mp4HD;
	/**
	 * 搜狐m3u8 720P
	 */
	private List mMobileM3u8720P;

	/**
	 * 搜狐FLV MU53 720P
	 */
	private List mMobilem3u8FLV720P;

	/**
	 * 搜狐FLV MU53 1080P
	 */
	private List mMobilem3u8FLV1080P;

	private List mMobileM3u8FLVHD;
	private List mMobileM3u8FLVSD;
	private List mMobileM3u8FLVSuperHD;

	/**
	 * 暴风超清
	 */
	private List mMP4SUPERHD;
	/**
	 * 暴风超清 1080
	 */
	private List mMP4SUPERHD1080;

	/**
	 * 乐视 m3u8 高清
	 */
	private List mHD;
	private List m3GpHD;

	/************************ 优优解析源数据 *************************************/
	/**
	 * 搜狐超清
	 */
	private List m720P;
	/**
	 * 搜狐高清
	 */
	private List mFlv720P;
	/**
	 * 超清
	 */
	private List m720p;
	/**
	 * 超清1080P
	 */
	private List m1080P;
	private List mFlv1080P;
	/**
	 * @see '视频流畅：　lower'
	 * 
	 * @see '视频高清：　middle'
	 * 
	 * @see '视频超清：　high'
	 */
	private List m1080p;
	/**
	 * 高清
	 */
	private List mBlue;

	/**
	 * @see '流畅', 'Orignal'
	 */
	private List mOrignal;

	private static final String FIELD_SD = "SD";
	private static final String FIELD_M3U8_SD = "Mobile-m3u8-SD";
	private static final String FIELD_M3U8_LETV_SD = "m3u8-SD";
	private static final String FIELD_MP4_SD = "Mobile-MP4-SD";
	/**
	 * 3Gp
	 */
	private static final String FIELD_3GP_HD = "3GP-HD";
	private static final String FIELD_HD = "HD"; // 土豆
	private static final String FIELD_M3U8_HD = "Mobile-m3u8-HD";
	private static final String FIELD_M3U8_LETV_HD = "m3u8-HD";
	private static final String FIELD_M3U8_TV_HD = "Mobile-MP4-HD";
	private static final String FIELD_MP4_HD = "MP4-HD";
	/**
	 * MP4 MTKJ HD
	 */
	private static final String FIELD_M3U8_MP4_HD = "Mobile-m3u8-MP4-HD";
	/**
	 * MP4 letv MTKJ HD;
	 */
	private static final String FIELD_M3U8_MP4_LETV_HD = "m3u8-MP4-HD";
	private static final String FIELD_M3U8_TV_MP4_1080P = "Mobile-MP4-1080P";
	private static final String FIELD_SUPER_HD = "SuperHD"; // 土豆
	/**
	 * MTKJ SUPER HD
	 */
	private static final String FIELD_M3U8_SUPER_HD = "Mobile-m3u8-SuperHD";
	/**
	 * letv m3u8-SuperHD
	 */
	private static final String FIELD_M3U8_SUPER_LETV_HD = "m3u8-SuperHD";
	private static final String FIELD_M3U8_TV_SUPER_HD = "Mobile-MP4-SuperHD";
	private static final String FIELD_FLUENCY = "Fluency";// 搜狐
	private static final String FIELD_SPEED = "Speed";// 搜狐
	private static final String FIELD_M3U8_1080P = "Mobile-m3u8-1080P";
	private static final String FIELD_M3U8_720P = "Mobile-m3u8-720P";
	private static final String FIELD_1080P = "1080P";
	private static final String FIELD_720P = "720P";
	private static final String FIELE_ORIGNAL = "Orignal";
	private static final String FIELD_M3U8__ORIGNAL = "Mobile-m3u8-Orignal";

	private static final String FIELD_BLUE = "BLUE";

	/**
	 * @return the m1080P
	 */
	public List getM1080P() {
		return m1080P;
	}

	/**
	 * 超清
	 * 
	 * @see '视频映射高清' ,'middle'
	 * 
	 * @see '视频流畅' , 'lower'
	 * 
	 * @see '视频超清', 'high'
	 */
	public List getM1080p() {
		return m1080p;
	}

	public List getM3GpHD() {
		return m3GpHD;
	}

	/**
	 * @return the m720P
	 */
	public List getM720P() {
		return m720P;
	}

	/**
	 * @return the m720p
	 */
	public List getM720p() {
		return m720p;
	}

	/**
	 * @return the mBlue
	 */
	public List getmBlue() {
		return mBlue;
	}

	/**
	 * @return the mFLVHD
	 */
	public List getmFLVHD() {
		return mFLVHD;
	}

	/**
	 * @return the mFLVSD
	 */
	public List getmFLVSD() {
		return mFLVSD;
	}

	/**
	 * @return the mFLVSuperHD
	 */
	public List getmFLVSuperHD() {
		return mFLVSuperHD;
	}

	/**
	 * @return the mFluency
	 */
	public List getmFluency() {
		return mFluency;
	}

	/**
	 * @return the mFlv1080P
	 */
	public List getmFlv1080P() {
		return mFlv1080P;
	}

	/**
	 * @return the mFlv720P
	 */
	public List getmFlv720P() {
		return mFlv720P;
	}

	/**
	 * @return high
	 */
	public List getmHD() {
		return mHD;
	}

	/**
	 * @return the mLetvM3u8HD
	 */
	public List getmLetvM3u8HD() {
		return mLetvM3u8HD;
	}

	/**
	 * @return the mLetvM3u8Mp4HD
	 */
	public List getmLetvM3u8Mp4HD() {
		return mLetvM3u8Mp4HD;
	}

	/**
	 * @return the mLetvM3u8SD
	 */
	public List getmLetvM3u8SD() {
		return mLetvM3u8SD;
	}

	/**
	 * @return the mLetvM3u8SuperHD
	 */
	public List getmLetvM3u8SuperHD() {
		return mLetvM3u8SuperHD;
	}

	/**
	 * @return the mMP4SD
	 */
	public List getmMP4SD() {
		return mMp4SD;
	}

	/**
	 * @return the mMP4SUPERHD
	 */
	public List getmMP4SUPERHD() {
		return mMP4SUPERHD;
	}

	/**
	 * @return the mMP4SUPERHD1080
	 */
	public List getmMP4SUPERHD1080() {
		return mMP4SUPERHD1080;
	}

	/**
	 * @return the mMobileM3u8
	 */
	public List getmMobileM3u8() {
		return mMobileM3u8;
	}

	/**
	 * @return the mMobileM3u8720P
	 */
	public List getmMobileM3u8720P() {
		return mMobileM3u8720P;
	}

	/**
	 * @return the mMobileM3u8FLVSD
	 */
	public List getmMobileM3u8FLVSD() {
		return mMobileM3u8FLVSD;
	}

	/**
	 * @return the mMobileM3u8FLVSuperHD
	 */
	public List getmMobileM3u8FLVSuperHD() {
		return mMobileM3u8FLVSuperHD;
	}

	/**
	 * @return the mMobileM3u8HD
	 */
	public List getmMobileM3u8HD() {
		return mMobileM3u8HD;
	}

	/**
	 * @return the mMobileM3u8Mp4HD
	 */
	public List getmMobileM3u8Mp4HD() {
		return mMobileM3u8Mp4HD;
	}

	/**
	 * @return the mMobileM3u8Orignal
	 */
	public List getmMobileM3u8Orignal() {
		return mMobileM3u8Orignal;
	}

	/**
	 * @return the mMobileM3u8SD
	 */
	public List getmMobileM3u8SD() {
		return mMobileM3u8SD;
	}

	/**
	 * @return the mMobileM3u8SuperHD
	 */
	public List getmMobileM3u8SuperHD() {
		return mMobileM3u8SuperHD;
	}

	/**
	 * @return the mMobilem3u8FLV1080P
	 */
	public List getmMobilem3u8FLV1080P() {
		return mMobilem3u8FLV1080P;
	}

	/**
	 * @return the mMobilem3u8FLV720P
	 */
	public List getmMobilem3u8FLV720P() {
		return mMobilem3u8FLV720P;
	}

	/**
	 * @return the mMobileM3u8FLVHD
	 */
	public List getmMobilem3u8FLVHD() {
		return mMobileM3u8FLVHD;
	}

	/**
	 * @return the mMp4HD
	 */
	public List getmMp4HD() {
		return mMp4HD;
	}

	/**
	 * @return the mMp4SD
	 */
	public List getmMp4SD() {
		return mMp4SD;
	}

	/**
	 * @return the mOrignal
	 */
	public List getmOrignal() {
		return mOrignal;
	}

	/**
	 * @return the mSD
	 */
	public List getmSD() {
		return mSD;
	}

	/**
	 * @return the mSpeede
	 */
	public List getmSpeede() {
		return mSpeede;
	}

	/**
	 * @return the mSuperHD
	 */
	public List getmSuperHD() {
		return mSuperHD;
	}

	/**
	 * @return the mTvM3u8HD
	 */
	public List getmTvM3u8HD() {
		return mTvM3u8HD;
	}

	/**
	 * @return the mTvM3u8MP41080p
	 */
	public List getmTvM3u8MP41080p() {
		return mTvM3u8MP41080p;
	}

	/**
	 * @return the mTvM3u8SuperHD
	 */
	public List getmTvM3u8SuperHD() {
		return mTvM3u8SuperHD;
	}

	/**
	 * @param m1080P
	 *            the m1080P to set
	 */
	public void setM1080P(List m1080P) {
		this.m1080P = m1080P;
	}

	/**
	 * @param m1080p
	 *            the m1080p to set
	 */
	public void setM1080p(List m1080p) {
		this.m1080p = m1080p;
	}

	public void setM3GpHD(List m3gpHD) {
		m3GpHD = m3gpHD;
	}

	/**
	 * @param m720P
	 *            the m720P to set
	 */
	public void setM720P(List m720P) {
		this.m720P = m720P;
	}

	/**
	 * @param m720p
	 *            the m720p to set
	 */
	public void setM720p(List m720p) {
		this.m720p = m720p;
	}

	/**
	 * @param mBlue
	 *            the mBlue to set
	 */
	public void setmBlue(List mBlue) {
		this.mBlue = mBlue;
	}

	/**
	 * @param mFLVHD
	 *            the mFLVHD to set
	 */
	public void setmFLVHD(List mFLVHD) {
		this.mFLVHD = mFLVHD;
	}

	/**
	 * @param mFLVSD
	 *            the mFLVSD to set
	 */
	public void setmFLVSD(List mFLVSD) {
		this.mFLVSD = mFLVSD;
	}

	/**
	 * @param mFLVSuperHD
	 *            the mFLVSuperHD to set
	 */
	public void setmFLVSuperHD(List mFLVSuperHD) {
		this.mFLVSuperHD = mFLVSuperHD;
	}

	/**
	 * @param mFluency
	 *            the mFluency to set
	 */
	public void setmFluency(List mFluency) {
		this.mFluency = mFluency;
	}

	/**
	 * @param mFlv1080P
	 *            the mFlv1080P to set
	 */
	public void setmFlv1080P(List mFlv1080P) {
		this.mFlv1080P = mFlv1080P;
	}

	/**
	 * @param mFlv720P
	 *            the mFlv720P to set
	 */
	public void setmFlv720P(List mFlv720P) {
		this.mFlv720P = mFlv720P;
	}

	/**
	 * @param mHD
	 *            the mHD to set
	 */
	public void setmHD(List mHD) {
		this.mHD = mHD;
	}

	/**
	 * @param mLetvM3u8HD
	 *            the mLetvM3u8HD to set
	 */
	public void setmLetvM3u8HD(List mLetvM3u8HD) {
		this.mLetvM3u8HD = mLetvM3u8HD;
	}

	/**
	 * @param mLetvM3u8Mp4HD
	 *            the mLetvM3u8Mp4HD to set
	 */
	public void setmLetvM3u8Mp4HD(List mLetvM3u8Mp4HD) {
		this.mLetvM3u8Mp4HD = mLetvM3u8Mp4HD;
	}

	/**
	 * @param mLetvM3u8SD
	 *            the mLetvM3u8SD to set
	 */
	public void setmLetvM3u8SD(List mLetvM3u8SD) {
		this.mLetvM3u8SD = mLetvM3u8SD;
	}

	/**
	 * @param mLetvM3u8SuperHD
	 *            the mLetvM3u8SuperHD to set
	 */
	public void setmLetvM3u8SuperHD(List mLetvM3u8SuperHD) {
		this.mLetvM3u8SuperHD = mLetvM3u8SuperHD;
	}

	/**
	 * @param mMP4SD
	 *            the mMP4SD to set
	 */
	public void setmMP4SD(List mMP4SD) {
		this.mMp4SD = mMP4SD;
	}

	/**
	 * @param mMP4SUPERHD
	 *            the mMP4SUPERHD to set
	 */
	public void setmMP4SUPERHD(List mMP4SUPERHD) {
		this.mMP4SUPERHD = mMP4SUPERHD;
	}

	/**
	 * @param mMP4SUPERHD1080
	 *            the mMP4SUPERHD1080 to set
	 */
	public void setmMP4SUPERHD1080(List mMP4SUPERHD1080) {
		this.mMP4SUPERHD1080 = mMP4SUPERHD1080;
	}

	/**
	 * @param mMobileM3u8
	 *            the mMobileM3u8 to set
	 */
	public void setmMobileM3u8(List mMobileM3u8) {
		this.mMobileM3u8 = mMobileM3u8;
	}

	/**
	 * @param mMobileM3u8720P
	 *            the mMobileM3u8720P to set
	 */
	public void setmMobileM3u8720P(List mMobileM3u8720P) {
		this.mMobileM3u8720P = mMobileM3u8720P;
	}

	/**
	 * @param mMobileM3u8FLVSD
	 *            the mMobileM3u8FLVSD to set
	 */
	public void setmMobileM3u8FLVSD(List mMobileM3u8FLVSD) {
		this.mMobileM3u8FLVSD = mMobileM3u8FLVSD;
	}

	/**
	 * @param mMobileM3u8FLVSuperHD
	 *            the mMobileM3u8FLVSuperHD to set
	 */
	public void setmMobileM3u8FLVSuperHD(List mMobileM3u8FLVSuperHD) {
		this.mMobileM3u8FLVSuperHD = mMobileM3u8FLVSuperHD;
	}

	/**
	 * @param mMobileM3u8HD
	 *            the mMobileM3u8HD to set
	 */
	public void setmMobileM3u8HD(List mMobileM3u8HD) {
		this.mMobileM3u8HD = mMobileM3u8HD;
	}

	/**
	 * @param mMobileM3u8Mp4HD
	 *            the mMobileM3u8Mp4HD to set
	 */
	public void setmMobileM3u8Mp4HD(List mMobileM3u8Mp4HD) {
		this.mMobileM3u8Mp4HD = mMobileM3u8Mp4HD;
	}

	/**
	 * @param mMobileM3u8Orignal
	 *            the mMobileM3u8Orignal to set
	 */
	public void setmMobileM3u8Orignal(List mMobileM3u8Orignal) {
		this.mMobileM3u8Orignal = mMobileM3u8Orignal;
	}

	/**
	 * @param mMobileM3u8SD
	 *            the mMobileM3u8SD to set
	 */
	public void setmMobileM3u8SD(List mMobileM3u8SD) {
		this.mMobileM3u8SD = mMobileM3u8SD;
	}

	/**
	 * @param mMobileM3u8SuperHD
	 *            the mMobileM3u8SuperHD to set
	 */
	public void setmMobileM3u8SuperHD(List mMobileM3u8SuperHD) {
		this.mMobileM3u8SuperHD = mMobileM3u8SuperHD;
	}

	/**
	 * @param mMobilem3u8FLV1080P
	 *            the mMobilem3u8FLV1080P to set
	 */
	public void setmMobilem3u8FLV1080P(List mMobilem3u8FLV1080P) {
		this.mMobilem3u8FLV1080P = mMobilem3u8FLV1080P;
	}

	/**
	 * @param mMobilem3u8FLV720P
	 *            the mMobilem3u8FLV720P to set
	 */
	public void setmMobilem3u8FLV720P(List mMobilem3u8FLV720P) {
		this.mMobilem3u8FLV720P = mMobilem3u8FLV720P;
	}

	/**
	 * @param mMobileM3u8FLVHD
	 *            the mMobileM3u8FLVHD to set
	 */
	public void setmMobilem3u8FLVHD(List mMobileM3u8FLVHD) {
		this.mMobileM3u8FLVHD = mMobileM3u8FLVHD;
	}

	/**
	 * @param mMp4HD
	 *            the mMp4HD to set
	 */
	public void setmMp4HD(List mMp4HD) {
		this.mMp4HD = mMp4HD;
	}

	/**
	 * @param mMp4SD
	 *            the mMp4SD to set
	 */
	public void setmMp4SD(List mMp4SD) {
		this.mMp4SD = mMp4SD;
	}

	/**
	 * @param mOrignal
	 *            the mOrignal to set
	 */
	public void setmOrignal(List mOrignal) {
		this.mOrignal = mOrignal;
	}

	/**
	 * @param mSD
	 *            the mSD to set
	 */
	public void setmSD(List mSD) {
		this.mSD = mSD;
	}

	/**
	 * @param mSpeede
	 *            the mSpeede to set
	 */
	public void setmSpeede(List mSpeede) {
		this.mSpeede = mSpeede;
	}

	/**
	 * @param mSuperHD
	 *            the mSuperHD to set
	 */
	public void setmSuperHD(List mSuperHD) {
		this.mSuperHD = mSuperHD;
	}

	/**
	 * @param mTvM3u8HD
	 *            the mTvM3u8HD to set
	 */
	public void setmTvM3u8HD(List mTvM3u8HD) {
		this.mTvM3u8HD = mTvM3u8HD;
	}

	/**
	 * @param mTvM3u8MP41080p
	 *            the mTvM3u8MP41080p to set
	 */
	public void setmTvM3u8MP41080p(List mTvM3u8MP41080p) {
		this.mTvM3u8MP41080p = mTvM3u8MP41080p;
	}

	/**
	 * @param mTvM3u8SuperHD
	 *            the mTvM3u8SuperHD to set
	 */
	public void setmTvM3u8SuperHD(List mTvM3u8SuperHD) {
		this.mTvM3u8SuperHD = mTvM3u8SuperHD;
	}
}
