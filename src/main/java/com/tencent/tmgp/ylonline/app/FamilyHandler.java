/*
 * Decodes family messages as protobuf bytes, updates DataCenter's family and role records, saves
 * the family, and reports events 3000 (full info), 3001 (member change) and 3002 (removal) to
 * FamilyResultListener hooks. Command 20003 rebuilds the whole family from a FamilyInfo message.
 * Command 21003 applies member joins or leaves from a RecordList. Command 21005 drops the family
 * when its id matches the player's. A join push that arrives while the player has no family stores
 * the id and sends request 10003 instead of reporting.
 */
package com.tencent.tmgp.ylonline.app;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FamilyCard;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.pb.FamilyIdMessage;
import com.tencent.tmgp.ylonline.pb.FamilyInfo;
import com.tencent.tmgp.ylonline.pb.Record;
import com.tencent.tmgp.ylonline.pb.RecordList;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.util.List;

/**
 * 处理家族相关逻辑 Handler
 * 
 */
public class FamilyHandler extends BaseHandler {
	private BaseApplicationImpl app;
	
	protected FamilyHandler(BaseApplicationImpl app) {
		super(app);
		this.app = app;
	}
	@Override
	protected Class getListenerClass() {
		return FamilyResultListener.class;
	}
	
	@Override
	public void onReceive(int cmd, Object data) {
		// Every command is logged with its data before dispatch.
		Logger.log("merlinFamilyHandler", Log.INFO, "cmd:" + cmd + "  data:" + data);
		switch(cmd) {
		case 20003: {
			if (!(data instanceof byte[])) {
				break;
			}

			byte[] buf = (byte[]) (byte[]) data;
			if (null != buf && buf.length != 0) {
				try {
					FamilyInfo familyInfo = FamilyInfo.parseFrom(buf);
					// A header return code of 1 reports 3000 false with the raw bytes.
					if (familyInfo.getHeader().getRetCode() == 1) {
						notifyResult(3000, false, data);
					} else {
						FamilyCard familyCard = DataCenter.getInstance()
								.createFamily();
						familyCard.familyidL = familyInfo.getFamilyId();
						familyCard.familyid = IdFormatter.format(familyInfo
								.getFamilyId());
						familyCard.familyname = IdFormatter.format(familyInfo
								.getName());
						familyCard.countryid = familyInfo.getCountryId();
						familyCard.introduction = IdFormatter
								.format(familyInfo.getIntroduction());
						familyCard.membercount = familyInfo.getMemberCount();
						List<Record> memberList = familyInfo.getMembers();
						// Clearing first makes the received members replace the stored list.
						familyCard.clearMember();

						for (Record record : memberList) {
							familyCard.addMember(
									IdFormatter.format(record.getTime()),
									IdFormatter.format(record.getContent()),
									record.getLevel());
						}
						DataCenter.getInstance().updateFamily2DB();
						notifyResult(3000, true, familyCard);
					}

				} catch (InvalidProtocolBufferException e) {
					// A parse failure here is only printed; no event is sent for this command.
					e.printStackTrace();
				}

			} else {
				notifyResult(3000, false, data);
			}

			break;
		}
		case 21003:
			if (!(data instanceof byte[])) {
				break;
			}

			byte[] buf1 = (byte[]) (byte[]) data;
			if (null != buf1 && buf1.length != 0) {
				// toString on a byte array logs its type and identity hash, not its contents.
				Logger.log("merlinFamilyHandler", Log.INFO, buf1.toString());
				try {
					RecordList recordList = RecordList.parseFrom(buf1);
					long familyId = recordList.getTime();
					int level = recordList.getLevel();
					List<Record> records = recordList.getItemsList();
					FamilyCard familyCard = null;
					// Level 1 adds members and level 2 removes them. Without a family, the role
					// stores the id, request 10003 is sent with it, and the break leaves the
					// switch with no event.
					if (1 == level) {
						if (!DataCenter.getInstance().createRoleCard()
								.hasFamily()) {
							DataCenter.getInstance().createRoleCard().familyId = IdFormatter
									.format(familyId);
							DataCenter.getInstance().createRoleCard().familyIdL = familyId;
							BaseApplicationImpl.getInstance().sendRequest(
									10003, DataCenter
											.getInstance().createRoleCard().familyIdL);
							break;
						}

						familyCard = DataCenter.getInstance().createFamily();
					} else if (2 == level) {
						familyCard = DataCenter.getInstance().getFamily();
					}

					if (familyCard != null) {
						// The player's role id is read once and compared with each removed member
						// id.
						String roleId = DataCenter.getInstance().createRoleCard().roleId;
						for (Record record : records) {
							if (1 == level) {
								familyCard.addMember(
										IdFormatter.format(record.getTime()),
										IdFormatter.format(record.getContent()),
										record.getLevel());
							} else if (2 == level) {

								// The member is removed before the self check. If the player is
								// the one removed, the role's string family id is emptied and the
								// family deleted. The break ends only the loop, so the save and
								// event 3001 still run.
								familyCard.delMember(IdFormatter
										.format(record.getTime()));
								if (roleId.equals(IdFormatter.format(record
										.getTime()))) {
									DataCenter.getInstance().createRoleCard().familyId = "";
									DataCenter.getInstance().delFamily();
									break;
								}
							}
						}

						DataCenter.getInstance().updateFamily2DB();
						notifyResult(3001, true, familyCard);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyResult(3001, false, data);
				}
			} else {
				notifyResult(3001, false, data);
			}
			break;
		case 21005:
			if (!(data instanceof byte[])) {
				break;
			}

			byte[] buf2 = (byte[]) (byte[]) data;
			if (null != buf2 && buf2.length != 0) {
				Logger.log("merlinFamilyHandler", Log.INFO, buf2.toString());

				FamilyIdMessage buffer = null;

				try {
					buffer = FamilyIdMessage.parseFrom((byte[]) data);
					long familyIdL = buffer.getFamilyId();
					RoleCard roleCard = DataCenter.getInstance().createRoleCard();

					// Example: role familyIdL 42 and message id 7 returns with no event. With 42,
					// the ids are reset to 0 and "", the family is deleted and saved, and 3002
					// true is reported.
					if (roleCard != null && roleCard.familyIdL != familyIdL) {
						return;
					}

					roleCard.familyIdL = 0;
					roleCard.familyId = "";
					DataCenter.getInstance().delFamily();
					DataCenter.getInstance().updateFamily2DB();
					notifyResult(3002, true, data);
				} catch (Exception e) {
					e.printStackTrace();
					notifyResult(3002, false, data);
				}
			} else {
				notifyResult(3002, false, data);
			}
			break;
		}
	}
}
