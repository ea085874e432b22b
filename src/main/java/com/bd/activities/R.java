package com.bd.activities;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int botoesBtFbBorda = 0x7f04000b;
        public static final int botoesBtFbClaro = 0x7f04000a;
        public static final int botoesBtFbEscuro = 0x7f040009;
        public static final int botoesBtIfBorda = 0x7f04000e;
        public static final int botoesBtIfClaro = 0x7f04000d;
        public static final int botoesBtIfEscuro = 0x7f04000c;
        public static final int botoesBtMsBorda = 0x7f040008;
        public static final int botoesBtMsClaro = 0x7f040007;
        public static final int botoesBtMsEscuro = 0x7f040006;
        public static final int btCadastrarInf = 0x7f040004;
        public static final int btCadastrarSup = 0x7f040003;
        public static final int cadastrar = 0x7f040002;
        public static final int fundoInf = 0x7f040001;
        public static final int fundoSup = 0x7f040000;
        public static final int textoCarregando = 0x7f040012;
        public static final int textoDescCupom = 0x7f040010;
        public static final int textoLojaCupom = 0x7f04000f;
        public static final int textoPrecoCupom = 0x7f040011;
        public static final int tvAguarde = 0x7f040005;
        public static final int white = 0x7f040013;
    }

    public static final class dimen {
        public static final int padding_large = 0x7f050002;
        public static final int padding_medium = 0x7f050001;
        public static final int padding_small = 0x7f050000;
    }

    public static final class drawable {
        public static final int alimentos_e_bebidas = 0x7f020000;
        public static final int animais_e_pet = 0x7f020001;
        public static final int aproveitar = 0x7f020002;
        public static final int atualizar = 0x7f020003;
        public static final int automotivo = 0x7f020004;
        public static final int bebes = 0x7f020005;
        public static final int bg_aproveitar = 0x7f020006;
        public static final int bg_bt_cad = 0x7f020007;
        public static final int bg_bt_cadastrar = 0x7f020008;
        public static final int bg_bt_cadastrar_20 = 0x7f020009;
        public static final int bg_bt_facebook = 0x7f02000a;
        public static final int bg_bt_inferior = 0x7f02000b;
        public static final int bg_conteudo = 0x7f02000c;
        public static final int bg_edittext = 0x7f02000d;
        public static final int bg_edittext_20 = 0x7f02000e;
        public static final int bg_inf = 0x7f02000f;
        public static final int bg_splash = 0x7f020010;
        public static final int bg_sup = 0x7f020011;
        public static final int bg_sup_black = 0x7f020012;
        public static final int brinquedos_e_acessorios = 0x7f020013;
        public static final int bt_menusup_black_unselected = 0x7f020014;
        public static final int bt_menusup_busca_unselected = 0x7f020015;
        public static final int bt_menusup_center_unselected = 0x7f020016;
        public static final int bt_menusup_left_unselected = 0x7f020017;
        public static final int bt_menusup_left_unselected3 = 0x7f020018;
        public static final int bt_menusup_right_unselected = 0x7f020019;
        public static final int bt_menusup_right_unselected3 = 0x7f02001a;
        public static final int bt_ms_black_center_us = 0x7f02001b;
        public static final int bt_ms_black_left_us = 0x7f02001c;
        public static final int bt_ms_black_left_us3 = 0x7f02001d;
        public static final int bt_ms_black_right_us = 0x7f02001e;
        public static final int bt_ms_black_right_us3 = 0x7f02001f;
        public static final int cadastro = 0x7f020020;
        public static final int caixas = 0x7f020021;
        public static final int cama_e_banho = 0x7f020022;
        public static final int carregando_imagem = 0x7f020023;
        public static final int cds_dvds_e_blu_ray = 0x7f020024;
        public static final int churrasco = 0x7f020025;
        public static final int cine_e_foto = 0x7f020026;
        public static final int compra_coletiva = 0x7f020027;
        public static final int div_bf = 0x7f020028;
        public static final int div_menu = 0x7f020029;
        public static final int div_menu_black = 0x7f02002a;
        public static final int eletrodomesticos = 0x7f02002b;
        public static final int eletronicos = 0x7f02002c;
        public static final int eletroportateis = 0x7f02002d;
        public static final int erro_conexao = 0x7f02002e;
        public static final int esportes_e_lazer = 0x7f02002f;
        public static final int facebook = 0x7f020030;
        public static final int fechadura = 0x7f020031;
        public static final int ferramentas = 0x7f020032;
        public static final int flores_cestas_e_presentes = 0x7f020033;
        public static final int games = 0x7f020034;
        public static final int ic_action_search = 0x7f020035;
        public static final int ic_action_search_2 = 0x7f020036;
        public static final int ic_launcher = 0x7f020037;
        public static final int informatica = 0x7f020038;
        public static final int letreiro = 0x7f020039;
        public static final int livros_e_revistas = 0x7f02003a;
        public static final int logo_blackfriday = 0x7f02003b;
        public static final int logo_blackfriday23 = 0x7f02003c;
        public static final int logo_busca = 0x7f02003d;
        public static final int marca_bf = 0x7f02003e;
        public static final int marca_termos = 0x7f02003f;
        public static final int moveis_e_colchoes = 0x7f020040;
        public static final int papelaria = 0x7f020041;
        public static final int portao = 0x7f020042;
        public static final int promocoes_ofertas_e_descontos = 0x7f020043;
        public static final int que_bf = 0x7f020044;
        public static final int relogios = 0x7f020045;
        public static final int telefonia = 0x7f020046;
        public static final int tenis_e_calcados = 0x7f020047;
        public static final int termos_uso = 0x7f020048;
        public static final int ud_utilidades_domesticas = 0x7f020049;
        public static final int vestuario = 0x7f02004a;
        public static final int viagens = 0x7f02004b;
    }

    public static final class id {
        public static final int btHomeCatg = 0x7f090047;
        public static final int btHomeDest = 0x7f090041;
        public static final int btHomeLojas = 0x7f090044;
        public static final int btHomeMarcas = 0x7f09004a;
        public static final int et_email = 0x7f09002e;
        public static final int frameInformacoes = 0x7f09000f;
        public static final int frame_caixasPortao = 0x7f090016;
        public static final int frame_countdown = 0x7f090019;
        public static final int ivAproveitar = 0x7f09003a;
        public static final int ivDivMenu1 = 0x7f090043;
        public static final int ivDivMenu2 = 0x7f090046;
        public static final int ivDivMenu3 = 0x7f090049;
        public static final int ivErroConexao = 0x7f090056;
        public static final int ivListViewProduto = 0x7f09004e;
        public static final int ivLogoBusca = 0x7f09003f;
        public static final int ivProduto = 0x7f090034;
        public static final int ivVerifiqueConexao = 0x7f090059;
        public static final int iv_black_friday = 0x7f090007;
        public static final int iv_cadastro = 0x7f090002;
        public static final int iv_caixas = 0x7f090017;
        public static final int iv_div_1 = 0x7f090005;
        public static final int iv_div_2 = 0x7f09000a;
        public static final int iv_fecharuta = 0x7f090015;
        public static final int iv_logo = 0x7f090032;
        public static final int iv_marca_dagua = 0x7f090010;
        public static final int iv_portao = 0x7f090018;
        public static final int iv_termo_uso = 0x7f09000c;
        public static final int llAprovaitar = 0x7f090039;
        public static final int llBotaoCadastrar = 0x7f09002f;
        public static final int llCarregando = 0x7f090051;
        public static final int llConteudo = 0x7f09004b;
        public static final int llDadosCadastrar = 0x7f09002a;
        public static final int llDetalhes = 0x7f090035;
        public static final int llDiv = 0x7f090033;
        public static final int llDivSup1 = 0x7f090042;
        public static final int llDivSup2 = 0x7f090045;
        public static final int llDivSup3 = 0x7f090048;
        public static final int llErroConexao = 0x7f090055;
        public static final int llFInf = 0x7f09003d;
        public static final int llFSup = 0x7f09003e;
        public static final int llFilho = 0x7f09003c;
        public static final int llImgProduto = 0x7f09004d;
        public static final int llMenuSup = 0x7f090040;
        public static final int llTvDesc = 0x7f09004f;
        public static final int llVerifiqueConexao = 0x7f090058;
        public static final int ll_Dias = 0x7f09001d;
        public static final int ll_Horas = 0x7f090021;
        public static final int ll_Minutos = 0x7f090025;
        public static final int ll_botao_black_friday = 0x7f090006;
        public static final int ll_botao_cadastro = 0x7f090001;
        public static final int ll_botao_termos = 0x7f09000b;
        public static final int ll_botoes = 0x7f090000;
        public static final int ll_breve = 0x7f09001a;
        public static final int ll_cadastro = 0x7f09002d;
        public static final int ll_div_botao_1 = 0x7f090004;
        public static final int ll_div_botao_2 = 0x7f090009;
        public static final int ll_letreiroDias = 0x7f09001e;
        public static final int ll_letreiroHoras = 0x7f090022;
        public static final int ll_letreiroMin = 0x7f090026;
        public static final int ll_letreiros = 0x7f09001c;
        public static final int ll_logo = 0x7f090031;
        public static final int ll_texto = 0x7f090011;
        public static final int lvConteudo = 0x7f09004c;
        public static final int menu_busca = 0x7f09005b;
        public static final int menu_settings = 0x7f09005c;
        public static final int progressBar1 = 0x7f090052;
        public static final int svErroConexao = 0x7f090054;
        public static final int svInformacoes = 0x7f09000e;
        public static final int tvAproveitar = 0x7f09003b;
        public static final int tvCaregando = 0x7f090053;
        public static final int tvDescricao = 0x7f090037;
        public static final int tvErroConexao = 0x7f090057;
        public static final int tvNomeLoja = 0x7f090050;
        public static final int tvPrecoPromocional = 0x7f090038;
        public static final int tvTituloProduto = 0x7f090036;
        public static final int tvVerifiqueConexao = 0x7f09005a;
        public static final int tv_aguarde = 0x7f090029;
        public static final int tv_black_friday = 0x7f090008;
        public static final int tv_breve = 0x7f09001b;
        public static final int tv_cadastrar = 0x7f090030;
        public static final int tv_cadastre_se = 0x7f09002b;
        public static final int tv_cadastro = 0x7f090003;
        public static final int tv_dias = 0x7f09001f;
        public static final int tv_horas = 0x7f090023;
        public static final int tv_infos = 0x7f090013;
        public static final int tv_legenda_dias = 0x7f090020;
        public static final int tv_legenda_horas = 0x7f090024;
        public static final int tv_legenda_minutos = 0x7f090028;
        public static final int tv_link = 0x7f090014;
        public static final int tv_minutos = 0x7f090027;
        public static final int tv_ofertas = 0x7f09002c;
        public static final int tv_termos_uso = 0x7f09000d;
        public static final int tv_titulo_infos = 0x7f090012;
    }

    public static final class layout {
        public static final int count_down = 0x7f030000;
        public static final int detalhes = 0x7f030001;
        public static final int home = 0x7f030002;
        public static final int listview = 0x7f030003;
        public static final int main = 0x7f030004;
    }

    public static final class menu {
        public static final int home = 0x7f080000;
        public static final int home2 = 0x7f080001;
        public static final int main = 0x7f080002;
    }

    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int aproveitar = 0x7f060018;
        public static final int blackfriday = 0x7f06002f;
        public static final int breve = 0x7f060028;
        public static final int btFacebook = 0x7f06000c;
        public static final int bt_cadastrar = 0x7f060024;
        public static final int busca = 0x7f060008;
        public static final int cadastrar = 0x7f060012;
        public static final int cadastro = 0x7f06002e;
        public static final int carregando = 0x7f060039;
        public static final int categorias = 0x7f060005;
        public static final int descFacebook = 0x7f06000d;
        public static final int descontos = 0x7f060007;
        public static final int descricaoBusca = 0x7f060002;
        public static final int descricaoLogoBusca = 0x7f060001;
        public static final int destaques = 0x7f060003;
        public static final int divisor = 0x7f060017;
        public static final int email = 0x7f060013;
        public static final int erroConexao = 0x7f060037;
        public static final int et_email = 0x7f060025;
        public static final int fem = 0x7f060011;
        public static final int gcm_deleted = 0x7f060022;
        public static final int gcm_error = 0x7f060021;
        public static final int gcm_message = 0x7f060020;
        public static final int gcm_registered = 0x7f06001e;
        public static final int gcm_unregistered = 0x7f06001f;
        public static final int hello_world = 0x7f060034;
        public static final int imgProduto = 0x7f060016;
        public static final int info_blackfriday = 0x7f060033;
        public static final int lojas = 0x7f060004;
        public static final int marcas = 0x7f060006;
        public static final int masc = 0x7f060010;
        public static final int menu_busca = 0x7f06000a;
        public static final int menu_settings = 0x7f060035;
        public static final int nomeComp = 0x7f06000f;
        public static final int ou = 0x7f06000e;
        public static final int promocoes = 0x7f060009;
        public static final int repSenha = 0x7f060015;
        public static final int senha = 0x7f060014;
        public static final int server_register_error = 0x7f06001c;
        public static final int server_registered = 0x7f06001a;
        public static final int server_registering = 0x7f060019;
        public static final int server_unregister_error = 0x7f06001d;
        public static final int server_unregistered = 0x7f06001b;
        public static final int termos_uso = 0x7f060031;
        public static final int title_activity_count_down = 0x7f060023;
        public static final int title_activity_home = 0x7f06000b;
        public static final int title_activity_main = 0x7f060036;
        public static final int titulo_blackfriday = 0x7f060032;
        public static final int titulo_termos_uso = 0x7f060030;
        public static final int tv_aguarde = 0x7f060029;
        public static final int tv_cadastre = 0x7f060026;
        public static final int tv_dias = 0x7f06002a;
        public static final int tv_horas = 0x7f06002b;
        public static final int tv_minutos = 0x7f06002c;
        public static final int tv_ofertas = 0x7f060027;
        public static final int tv_segundos = 0x7f06002d;
        public static final int verifiqueConexao = 0x7f060038;
    }

    public static final class style {
        public static final int AppTheme = 0x7f070000;
    }
}
